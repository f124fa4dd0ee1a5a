/*
 * Reads and writes ApiCashbackBannerButton as a JSON object with keys text, link and colors. Text
 * and link share one nullable string adapter, and colors goes through a list adapter, so a missing
 * or null key gives null rather than an empty list. fromJson collects values into locals and
 * builds the object only after endObject. toJson writes all three keys in fixed order.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiCashbackBannerButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCashbackBannerButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "text", "link", "colors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            Annotations.EMPTY, "text")

    /**
     * Built for List<String>, it turns a JSON array such as ["#fff", null] into a list whose
     * elements may be null, and a JSON null into null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            Annotations.EMPTY, "colors")

    override fun toString(): String = "GeneratedJsonAdapter(ApiCashbackBannerButton)"

    override fun fromJson(reader: JsonReader): ApiCashbackBannerButton {
        var text: String? = null
        var link: String? = null
        var colors: List<String?>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> colors = nullableListOfNullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiCashbackBannerButton(
                text,
                link,
                colors)
    }

    override fun toJson(writer: JsonWriter, value_: ApiCashbackBannerButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("colors")
        nullableListOfNullableStringAdapter.toJson(writer, value_.colors)
        writer.endObject()
    }
}
