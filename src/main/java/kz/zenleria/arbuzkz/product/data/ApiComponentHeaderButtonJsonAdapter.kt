/*
 * Converts ApiComponentHeaderButton to and from a JSON object with two string keys. Both keys
 * share one nullable String adapter from Moshi. Reading picks fields by their index in options and
 * skips anything else. Writing always emits text before action.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiComponentHeaderButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiComponentHeaderButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The capacity of 46 equals the label's length: 20 characters plus 26 for
     * "(ApiComponentHeaderButton)".
     */
    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(ApiComponentHeaderButton)") }

    override fun fromJson(reader: JsonReader): ApiComponentHeaderButton {
        reader.beginObject()
        var text: String? = null
        var action: String? = null

        while (reader.hasNext()) {
            // Index 0 is text and index 1 is action, following the options order. An input of {}
            // returns both fields null.
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiComponentHeaderButton(text, action)
    }

    override fun toJson(writer: JsonWriter, value_: ApiComponentHeaderButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        val value = value_

        // Both names are written even when a field is null. Whether such a pair appears depends on
        // the writer's serializeNulls setting.
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)

        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)

        writer.endObject()
    }
}
