/*
 * Converts ApiShelfItem to and from JSON and hands the nested item to the ApiShelfItemBody adapter
 * resolved from the same Moshi instance. fromJson accepts "type" and "item" in any order and skips
 * other keys. It rejects a null or an absent value for either field. toJson writes the two fields
 * back.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiShelfItemJsonAdapter(moshi: Moshi) : JsonAdapter<ApiShelfItem>() {
    /**
     * Index 0 is "type" and index 1 is "item", which match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "item")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val apiShelfItemBodyAdapter: JsonAdapter<ApiShelfItemBody> =
        moshi.adapter(ApiShelfItemBody::class.java, emptySet(), "item")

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

                // An explicit null for type or item throws unexpectedNull right away.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> item = apiShelfItemBodyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("item", "item", reader)
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local variable null, and that throws
        // missingProperty once the object is closed.
        return ApiShelfItem(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            item = item ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiShelfItem?) {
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
