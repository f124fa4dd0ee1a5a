/*
 * Reads and writes the action object of grouped messages, which has four strings, with Moshi.
 * fromJson matches keys against a prebuilt Options table and skips unknown keys. It fails on a
 * null value or a missing field. toJson writes the four fields in a fixed order and refuses a null
 * action. One String adapter, looked up once in the constructor, serves every field.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.messages.data.entity.ApiMessagesData.ApiGroupedMessages.ApiAction
import unnamed.Annotations
import com.squareup.moshi.internal.Util

/**
 * Adapter for ApiAction in the generated form of its siblings; all four fields are required.
 */
class ApiMessagesData_ApiGroupedMessages_ApiActionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAction>() {
    /**
     * The index of each name is the branch number that fromJson's when relies on: 0 type, 1 state,
     * 2 title, 3 deeplink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "state", "title", "deeplink")

    /**
     * One adapter decodes and encodes all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Annotations.EMPTY, "type")

    override fun toString(): String = "GeneratedJsonAdapter(ApiMessagesData.ApiGroupedMessages.ApiAction)"

    override fun fromJson(reader: JsonReader): ApiAction {
        var type: String? = null
        var state: String? = null
        var title: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; the name and its value are both skipped, so
            // extra keys are allowed. A key that appears twice is read again, so the last value
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once with unexpectedNull, before the object ends.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and throws missingProperty after the
        // object is closed. Example: {type, state, title} without deeplink fails here on deeplink.
        return ApiAction(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }
}
