/*
 * Converts the ApiMetadata JSON object, whose single address key holds a nested object handled by
 * the adapter Moshi resolves for ApiMetaAddress. fromJson skips unknown keys and fails on a null
 * address. It also fails, after the object closes, on an absent address. toJson writes only that
 * one key.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ApiMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address")
    private val apiMetaAddressAdapter = moshi.adapter<ApiMetaAddress>(ApiMetaAddress::class.java, emptySet(), "address")

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("ApiMetadata").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiMetadata {
        var address: ApiMetaAddress? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    address =
                        apiMetaAddressAdapter.fromJson(reader)
                            ?: throw unexpectedNull("address", "address", reader)
            }
        }
        reader.endObject()
        // A duplicated address key keeps the last value; with no address key at all,
        // missingProperty is thrown here instead of building the object.
        return ApiMetadata(
            address ?: throw missingProperty("address", "address", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiMetadata?,
    ) {
        // Null input is rejected; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        apiMetaAddressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
