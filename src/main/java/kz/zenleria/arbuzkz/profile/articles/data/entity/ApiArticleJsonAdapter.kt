/*
 * Reads and writes ApiArticle as a JSON object using Moshi. fromJson walks the object's names and
 * matches each against a fixed option list by index. It collects the values into local nullable
 * variables and builds ApiArticle only after endObject. It fails when id or title is null or
 * absent. toJson writes the four names in a fixed order through the same two string adapters.
 */
package kz.zenleria.arbuzkz.profile.articles.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

internal class ApiArticleJsonAdapter(moshi: Moshi) : JsonAdapter<ApiArticle>() {
    /**
     * selectName returns an index into this list, so reordering these names means changing the
     * when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content",
        "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Handles content and url, whose JSON values may be null without failing the parse.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ApiArticle {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, while an absent id is reported after the
                // loop by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // If a name appears twice, the later value overwrites the earlier one.
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","content":"x"} leaves title null, so missingProperty for title is
        // thrown here.
        return ApiArticle(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content,
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiArticle)"
}
