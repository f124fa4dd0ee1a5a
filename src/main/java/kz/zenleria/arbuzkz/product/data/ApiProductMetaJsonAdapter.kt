/*
 * Reads and writes the JSON object holding the optional order and shipment entries, passing each
 * entry to one ApiData adapter taken from Moshi. fromJson loops over the keys, assigns the entry
 * it matches, skips unknown keys and builds ApiProductMeta once the object closes. A missing key
 * and an explicit null both leave that side null. toJson writes both keys for any non-null value.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON-адаптер для [ApiProductMeta].
 */
class ApiProductMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductMeta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("order", "shipment")
    /**
     * One adapter serves both keys, because order and shipment share the ApiData type.
     */
    private val nullableApiDataAdapter: JsonAdapter<ApiProductMeta.ApiData?> =
        moshi.adapter(
            ApiProductMeta.ApiData::class.java,
            emptySet(),
            "order",
        )

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ApiProductMeta)") }

    override fun fromJson(reader: JsonReader): ApiProductMeta {
        var order: ApiProductMeta.ApiData? = null
        var shipment: ApiProductMeta.ApiData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, unlike the required fields elsewhere, so a JSON null simply
                // stores null.
                0 -> order = nullableApiDataAdapter.fromJson(reader)
                1 -> shipment = nullableApiDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ApiProductMeta(
            order = order,
            shipment = shipment,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductMeta?) {
        // Null values are refused; callers must use nullSafe() to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("order")
        nullableApiDataAdapter.toJson(writer, value_.order)
        writer.name("shipment")
        nullableApiDataAdapter.toJson(writer, value_.shipment)
        writer.endObject()
    }
}
