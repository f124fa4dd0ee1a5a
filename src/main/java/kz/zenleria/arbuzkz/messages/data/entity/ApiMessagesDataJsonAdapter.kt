/*
 * Reads and writes ApiMessagesData with Moshi's streaming JsonReader and JsonWriter. The
 * constructor gets the child adapters from the given Moshi once and reuses them for every call.
 * fromJson matches each key against options by index and hands the value to the matching child
 * adapter. toJson always writes both keys in a fixed order.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.messages.data.entity.ApiMessagesData.ApiGroupedMessages
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiMessagesDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiMessagesData>() {

    /**
     * The order here fixes the indices used in fromJson: 0 is messages and 1 is prev_cursor.
     * Reordering these keys requires changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messages",
        "prev_cursor",
    )

    /**
     * The last argument is the property name Moshi uses when it reports errors from this adapter.
     */
    private val listOfApiGroupedMessagesAdapter: JsonAdapter<List<ApiGroupedMessages>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApiGroupedMessages::class.java,
        ),
        emptySet(),
        "messages",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "prevCursor",
    )

    override fun toString() =
        ComposerUpdate.buildString(
            37,
            "GeneratedJsonAdapter(ApiMessagesData)",
            "toString(...)",
        )

    /**
     * Keys not in options are skipped with their values. A repeated key overwrites the earlier
     * value. An explicit null for messages throws at once, while an absent messages key throws
     * only after the object is closed. prev_cursor stays null if it is absent or null.
     */
    override fun fromJson(reader: JsonReader): ApiMessagesData {
        var messages: List<ApiGroupedMessages>? = null
        var prevCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> messages = (listOfApiGroupedMessagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "messages",
                        "messages",
                        reader,
                    ))
                1 -> prevCursor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiMessagesData(
            messages = messages ?: throw Util.missingProperty(
                "messages",
                "messages",
                reader,
            ),
            prevCursor = prevCursor,
        )
    }

    override fun toJson(jsonWriter: JsonWriter, value_: ApiMessagesData?) {
        // A null root value is rejected here rather than written as JSON null.
        val localData = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("messages")
        listOfApiGroupedMessagesAdapter.toJson(
            jsonWriter,
            localData.messages,
        )
        jsonWriter.name("prev_cursor")
        nullableStringAdapter.toJson(
            jsonWriter,
            localData.prevCursor,
        )
        jsonWriter.endObject()
    }
}
