package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.EmptyAnnotations
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter

class ApiShelfItemJsonAdapter(moshi: Moshi) : JsonAdapter<ApiShelfItem>() {
    private val options: JsonOptions = JsonOptions.of("type", "item")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, Annotations.EMPTY, "type")

    private val apiShelfItemBodyAdapter: JsonAdapter<ApiShelfItemBody> =
        moshi.adapter(ApiShelfItemBody::class.java, Annotations.EMPTY, "item")

    override fun toString(): String = "GeneratedJsonAdapter(ApiShelfItem)"

    override fun fromJson(reader: JsonReader): ApiShelfItem {
        reader.beginObject()
        var type: String? = null
        var item: ApiShelfItemBody? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null type is rejected immediately, unlike a missing one, which fails only
                // after the object ends.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw EmptyAnnotations.unexpectedNull("type", "type", reader)

                1 -> item = apiShelfItemBodyAdapter.fromJson(reader)
                    ?: throw EmptyAnnotations.unexpectedNull("item", "item", reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported only after the whole object is read.
        return ApiShelfItem(
            type = type ?: throw EmptyAnnotations.missingProperty("type", "type", reader),
            item = item ?: throw EmptyAnnotations.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiShelfItem?) {
        // Null values need a nullSafe wrapper; this adapter rejects them directly.
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("item")
        apiShelfItemBodyAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
