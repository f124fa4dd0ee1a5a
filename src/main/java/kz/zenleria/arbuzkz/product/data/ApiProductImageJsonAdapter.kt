/*
 * Parses and writes ApiProductImage JSON by hand. fromJson reads keys through a prebuilt options
 * table into local variables and skips unknown keys, then builds the object once the whole JSON
 * object is consumed. toJson always writes all four keys in a fixed order, nulls included.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ApiProductImage in the form the code generator gives, which the first commit
 * lacks: without it no adapter of ApiProduct can be built. id is required; the other fields may
 * be null or absent.
 */
internal class ApiProductImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProductImage>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 is id, 1 url, 2 alt, 3
     * videoUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "alt", "videoUrl")

    /**
     * The last argument names the field for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One adapter serves all three optional keys: url, alt and videoUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProductImage)"

    override fun fromJson(reader: JsonReader): ApiProductImage {
        var id: String? = null
        var url: String? = null
        var alt: String? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull, which names the
                // field and the reader path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> alt = nullableStringAdapter.fromJson(reader)
                3 -> videoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id that never appeared fails with missingProperty. A repeated key keeps its last
        // value.
        return ApiProductImage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url,
            alt = alt,
            videoUrl = videoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductImage?) {
        // A null value is rejected, because the writer needs an object; nullSafe() is the way to
        // write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("alt")
        nullableStringAdapter.toJson(writer, value_.alt)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }
}
