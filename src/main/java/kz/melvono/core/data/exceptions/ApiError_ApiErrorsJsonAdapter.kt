/*
 * Reads and writes one ApiError.ApiErrors entry, a JSON object with a "field" name and a
 * "messages" array. The field string uses Moshi's String adapter. The array uses a List adapter
 * whose elements go through the ApiErrorMessage adapter that Moshi finds. Both keys are required
 * and neither may be null; they may arrive in either order, and unknown keys are skipped.
 */
package kz.melvono.core.data.exceptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiError_ApiErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError.ApiErrors>() {
    /**
     * Index 0 maps to field and index 1 to messages in the when below, so reordering these names
     * changes which value lands in which variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field", "messages")

    private val fieldAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "field")
    private val messagesAdapter: JsonAdapter<List<ApiError.ApiErrors.ApiErrorMessage>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiError.ApiErrors.ApiErrorMessage::class.java
            ), emptySet(), "messages"
        )

    override fun fromJson(reader: JsonReader): ApiError.ApiErrors {
        var fieldValue: String? = null
        var messagesValue: List<ApiError.ApiErrors.ApiErrorMessage>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    fieldValue =
                        fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "field_",
                            "field",
                            reader
                        )
                // A second "messages" key replaces the earlier list rather than appending to it.
                1 ->
                    messagesValue =
                        messagesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "messages",
                                "messages",
                                reader
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"field":"email","messages":[]} succeeds with an empty list, while
        // {"field":"email"} throws a missing-property error for messages.
        return ApiError.ApiErrors(
            fieldValue
                ?: throw Util.missingProperty("field_", "field", reader),
            messagesValue
                ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    /**
     * toJson always writes both keys, in field-then-messages order.
     */
    override fun toJson(writer: JsonWriter, value: ApiError.ApiErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("field")
        fieldAdapter.toJson(writer, value.field)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiError.ApiErrors)"
    }
}
