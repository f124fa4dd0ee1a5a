/*
 * Converts a startup banner JSON object to ApiStartupBanner and back, with id and url required and
 * backgroundColor optional. The two required strings share one non-null adapter. backgroundColor
 * goes through a separate nullable adapter, so a null or absent color becomes null instead of an
 * error.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ComposerUpdate
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiStartupBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiStartupBanner>() {
    private val options = JsonReader.Options.of("id", "url", "backgroundColor")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    /**
     * This has the same String type as stringAdapter but is typed String?, so a null result is
     * kept rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "backgroundColor"
    )

    override fun fromJson(reader: JsonReader): ApiStartupBanner {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        var backgroundColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader)
                // Unlike id and url there is no null check here, and if the key is absent the
                // local variable also stays null.
                2 -> backgroundColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":"1","url":"u"} gives a null backgroundColor, while {"id":"1"} throws
        // missingProperty for url.
        return ApiStartupBanner(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            backgroundColor = backgroundColor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiStartupBanner?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order id, url, backgroundColor, and the color value is passed to
        // the nullable adapter whether or not it is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = ComposerUpdate.sizedString(38, "GeneratedJsonAdapter(ApiStartupBanner)", "toString(...)")
}
