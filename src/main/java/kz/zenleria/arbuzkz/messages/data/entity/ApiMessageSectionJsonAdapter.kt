/*
 * Reads and writes ApiMessageSection as JSON field by field with Moshi. fromJson walks the object
 * once and matches each key against a fixed Options list. The key's position in that list is the
 * index the when branches use, and each match fills a nullable local. Once the object is closed,
 * any field still null raises a missing-property error. toJson writes the same five keys in the
 * same order, reusing the String and Int adapters fetched at construction.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiMessageSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMessageSection>() {
    /**
     * The order here must match the when branches in fromJson, from 0 for type to 4 for
     * unread_messages_count; reordering it sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "created_at", "last_message", "unread_messages_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Annotations.a, "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, Annotations.a, "unreadMessagesCount")

    public override fun fromJson(reader: JsonReader): ApiMessageSection {
        var type: String? = null
        var title: String? = null
        var createdAt: String? = null
        var lastMessage: String? = null
        var unreadMessagesCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching key, or -1. If a key appears twice, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra payload fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails right away, while an absent key
                    // fails only after endObject.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                3 -> {
                    lastMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastMessage", "last_message", reader)
                }
                4 -> {
                    unreadMessagesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "unreadMessagesCount", "unread_messages_count", reader)
                }
            }
        }
        // The required-field checks come after the whole object is read, so an object without a
        // title is fully consumed before it fails.
        reader.endObject()
        return ApiMessageSection(
                type = type ?: throw Util.missingProperty("type", "type", reader) as
                        Throwable,
                title = title ?: throw Util.missingProperty("title", "title", reader) as
                        Throwable,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
                        as Throwable,
                lastMessage = lastMessage ?: throw Util.missingProperty("lastMessage", "last_message", reader)
                        as Throwable,
                unreadMessagesCount = unreadMessagesCount ?: throw Util.missingProperty("unreadMessagesCount", "unread_messages_count",
                                reader) as Throwable)
    }

    public override fun toJson(writer: JsonWriter, value_: ApiMessageSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("last_message")
        stringAdapter.toJson(writer, value_.lastMessage)
        writer.name("unread_messages_count")
        intAdapter.toJson(writer, value_.unreadMessagesCount)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(ApiMessageSection): 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ApiMessageSection").append(')')
    }
}
