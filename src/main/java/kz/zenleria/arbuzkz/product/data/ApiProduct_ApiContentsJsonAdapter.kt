/*
 * Reads and writes the contents wrapper of a product, a JSON object whose only used key "data"
 * holds a list of title-and-content entries. Moshi's list adapter reads each element in turn, and
 * unknown keys are skipped while reading. Writing emits just the "data" key with the list.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON-адаптер для [ApiProduct.ApiContents].
 */
class ApiProduct_ApiContentsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct.ApiContents>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * The parameterized List type makes Moshi build a list adapter whose elements are read as
     * ApiContentsData.
     */
    private val listOfApiContentsDataAdapter: JsonAdapter<List<ApiProduct.ApiContents.ApiContentsData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiProduct.ApiContents.ApiContentsData::class.java),
            emptySet(),
            "data"
        )

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ApiProduct.ApiContents)") }

    override fun fromJson(reader: JsonReader): ApiProduct.ApiContents {
        var data: List<ApiProduct.ApiContents.ApiContentsData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for data is refused here, and an absent key is caught after the
                // loop, so both cases fail but with different errors.
                0 -> data = listOfApiContentsDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array passes both checks and gives contents with an empty list.
        return ApiProduct.ApiContents(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProduct.ApiContents?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfApiContentsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
