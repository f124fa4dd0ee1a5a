/*
 * Converts ApiButton to and from a JSON object with keys text, action and style. One nullable
 * string adapter from the Moshi instance serves all three fields. Reading fills local variables
 * key by key and builds the data class at the end. Writing emits the three keys in fixed order.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ApiButton>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "text", "action", "style")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            Annotations.EMPTY, "text")

    override fun toString(): String = "GeneratedJsonAdapter(ApiButton)"

    override fun fromJson(reader: JsonReader): ApiButton {
        var text: String? = null
        var action: String? = null
        var style: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // For example, {"text":"Pay","x":1} gives index 0 then -1, so x is skipped and the
            // result is ApiButton("Pay", null, null); a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> style = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiButton(
                text,
                action,
                style)
    }

    override fun toJson(writer: JsonWriter, value_: ApiButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value_.style)
        writer.endObject()
    }
}
