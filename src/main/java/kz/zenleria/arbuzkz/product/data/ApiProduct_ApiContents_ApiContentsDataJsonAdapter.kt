/*
 * Converts between JSON and one titled content entry of a product. fromJson reads the keys title
 * and content through a single String adapter and skips any other key. It builds the entry only
 * after the object closes. toJson writes title and then content.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON-адаптер для [ApiProduct.ApiContents.ApiContentsData].
 */
class ApiProduct_ApiContents_ApiContentsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProduct.ApiContents.ApiContentsData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")
    /**
     * One adapter serves both string fields. A JSON null it returns is rejected at each call site,
     * so both fields are required and non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )

    override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(ApiProduct.ApiContents.ApiContentsData)") }

    override fun fromJson(reader: JsonReader): ApiProduct.ApiContents.ApiContentsData {
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> content =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // skipName and then skipValue drops an unknown key with its whole value,
                    // nested objects included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, since each match simply reassigns the local.
        return ApiProduct.ApiContents.ApiContentsData(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProduct.ApiContents.ApiContentsData?) {
        // Null values are refused; callers must use nullSafe() to write null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
