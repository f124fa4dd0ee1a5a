/*
 * Converts the ApiSessionAddress JSON object, which has two required nested objects, meta and
 * express, each handled by the adapter Moshi supplies for its type. fromJson accepts the keys in
 * any order and skips unknown ones. It rejects an explicit null at once and an absent key after
 * the object closes. toJson writes meta, then express.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ApiSessionAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSessionAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "express")
    private val apiMetadataAdapter: JsonAdapter<ApiMetadata> = moshi.adapter(ApiMetadata::class.java, emptySet(), "meta")
    private val apiExpressAdapter: JsonAdapter<ApiExpress> = moshi.adapter(ApiExpress::class.java, emptySet(), "express")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ApiSessionAddress").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiSessionAddress {
        var meta: ApiMetadata? = null
        var express: ApiExpress? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    meta =
                        apiMetadataAdapter.fromJson(reader)
                            ?: throw unexpectedNull("meta", "meta", reader)

                1 ->
                    express =
                        apiExpressAdapter.fromJson(reader)
                            ?: throw unexpectedNull("express", "express", reader)
            }
        }
        reader.endObject()
        // meta is checked before express, so when both keys are absent the error names meta.
        return ApiSessionAddress(
            meta = meta ?: throw missingProperty("meta", "meta", reader),
            express = express ?: throw missingProperty("express", "express", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiSessionAddress?,
    ) {
        // Null values are rejected; nullSafe() is needed to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        apiMetadataAdapter.toJson(writer, value.meta)
        writer.name("express")
        apiExpressAdapter.toJson(writer, value.express)
        writer.endObject()
    }
}
