/*
 * Converts ApiTokenInfo to and from a JSON object with three required keys: meta, express and
 * store. Each value is handled by a nested adapter taken from the Moshi instance given at
 * construction. fromJson matches key names against options and skips unknown keys with their
 * values. It fails if a known key holds null or never appears. toJson refuses a null value and
 * writes the three keys in a fixed order.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.store.data.entity.ApiStore
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class ApiTokenInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiTokenInfo>() {
    /**
     * JsonReader.Options order fixes the indices selectName returns: 0 meta, 1 express, 2 store. Reordering
     * these names silently swaps the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "express", "store")

    /**
     * Each nested adapter is looked up once when the adapter is built and then reused; the last
     * argument is the property name used in error messages.
     */
    private val apiMetadataAdapter: JsonAdapter<ApiMetadata> =
        moshi.adapter(ApiMetadata::class.java, emptySet(), "meta")

    private val apiExpressAdapter: JsonAdapter<ApiExpress> =
        moshi.adapter(ApiExpress::class.java, emptySet(), "express")

    private val apiStoreAdapter: JsonAdapter<ApiStore> =
        moshi.adapter(ApiStore::class.java, emptySet(), "store")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ApiTokenInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): ApiTokenInfo {
        var meta: ApiMetadata? = null
        var express: ApiExpress? = null
        var store: ApiStore? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options; calling both skipName and skipValue moves past
            // the key and its whole value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known key fails at once with unexpectedNull instead of leaving
                // the local null.
                0 -> meta = apiMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                1 -> express = apiExpressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("express", "express",
                        reader)
                2 -> store = apiStoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
            }
        }
        reader.endObject()
        // Keys may arrive in any order, and a repeated key keeps its last value; a key that never
        // appeared throws missingProperty only after the whole object has been read.
        return ApiTokenInfo(
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
            express = express ?: throw Util.missingProperty("express", "express", reader),
            store = store ?: throw Util.missingProperty("store", "store", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ApiTokenInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        apiMetadataAdapter.toJson(writer, value_.meta)
        writer.name("express")
        apiExpressAdapter.toJson(writer, value_.express)
        writer.name("store")
        apiStoreAdapter.toJson(writer, value_.store)
        writer.endObject()
    }
}
