/*
 * Reads and writes a single ApiGroupedMessages, meaning one date with its messages, through
 * Moshi's streaming API. The ApiMessagesData adapter reaches this class through the Moshi instance
 * for each element of its list. Both fields are required. fromJson fills them from keys matched by
 * index. toJson writes date and then messages.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.messages.data.entity.ApiMessagesData.ApiGroupedMessages
import kz.zenleria.arbuzkz.messages.data.entity.ApiMessagesData.ApiGroupedMessages.ApiMessage
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiMessagesData_ApiGroupedMessagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiGroupedMessages>() {

    /**
     * Index 0 is date and index 1 is messages, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "messages",
    )

    /**
     * This adapter is non-null, but its fromJson can still return null for an explicit JSON null.
     * The branches below turn that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date",
    )

    /**
     * Each ApiMessage element is handled by whatever adapter Moshi supplies for that class.
     */
    private val listOfApiMessageAdapter: JsonAdapter<List<ApiMessage>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiMessage::class.java,
        ),
        emptySet(),
        "messages",
    )

    override fun toString() =
        ComposerUpdate.buildString(
            56,
            "GeneratedJsonAdapter(ApiMessagesData.ApiGroupedMessages)",
            "toString(...)",
        )

    /**
     * Nulls are checked in two places. A key present with a null value throws unexpectedNull while
     * reading. A key that never appears throws missingProperty once endObject is done. For
     * example, {"date":"x"} passes the loop and then fails on the missing messages key. Unknown
     * keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ApiGroupedMessages {
        var date: String? = null
        var messages: List<ApiMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader,
                    ))
                1 -> messages = (listOfApiMessageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "messages",
                        "messages",
                        reader,
                    ))
            }
        }
        reader.endObject()
        return ApiGroupedMessages(
            date = date ?: throw Util.missingProperty(
                "date",
                "date",
                reader,
            ),
            messages = messages ?: throw Util.missingProperty(
                "messages",
                "messages",
                reader,
            ),
        )
    }

    override fun toJson(jsonWriter: JsonWriter, value_: ApiGroupedMessages?) {
        // The value is required. Callers writing a nullable group must wrap this adapter with
        // nullSafe().
        val localData = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("date")
        stringAdapter.toJson(
            jsonWriter,
            localData.date,
        )
        jsonWriter.name("messages")
        listOfApiMessageAdapter.toJson(
            jsonWriter,
            localData.messages,
        )
        jsonWriter.endObject()
    }
}
