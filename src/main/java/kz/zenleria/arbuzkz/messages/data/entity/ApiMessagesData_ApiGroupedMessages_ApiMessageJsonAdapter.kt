/*
 * Converts between JSON objects and ApiMessage values for Moshi. fromJson walks the object once
 * and matches each key to an index in the options table. It stores each value in a local and
 * clears a bit in mask0 for each defaulted field it reads. toJson writes all eight keys back in a
 * fixed order. The five plain string fields are required: a JSON null fails while reading, and an
 * absent key fails after the object closes. If any defaulted field is absent, the value is built
 * through the Kotlin synthetic defaults constructor, which is found once by reflection and kept in
 * constructorRef.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.Annotations
import unnamed.ComposerUpdate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ApiMessagesData_ApiGroupedMessages_ApiMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMessagesData.ApiGroupedMessages.ApiMessage>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 through 7
     * depend on this order; reordering names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "body", "title", "status", "created_at",
        "event", "image_url", "actions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, Annotations.EMPTY,
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, Annotations.EMPTY, "event")

    private val listOfApiActionAdapter: JsonAdapter<List<ApiMessagesData.ApiGroupedMessages.ApiAction>> = moshi.adapter<List<ApiMessagesData.ApiGroupedMessages.ApiAction>>(Types.newParameterizedType(List::class.java, ApiMessagesData.ApiGroupedMessages.ApiAction::class.java), Annotations.EMPTY, "actions")

    /**
     * Caches the reflective constructor; it is volatile so a lookup by one thread is seen by
     * others, and two racing threads at worst look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<ApiMessagesData.ApiGroupedMessages.ApiMessage>? = null

    override fun toString(): String = ComposerUpdate.buildString(67,
        "GeneratedJsonAdapter(ApiMessagesData.ApiGroupedMessages.ApiMessage)", "toString(...)")

    override fun fromJson(reader: JsonReader): ApiMessagesData.ApiGroupedMessages.ApiMessage {
        reader.beginObject()
        var id: String? = null
        var body: String? = null
        var title: String? = null
        var status: String? = null
        var createdAt: String? = null
        var event: String? = null
        var imageUrl: String? = null
        var actions: List<ApiMessagesData.ApiGroupedMessages.ApiAction>? = null
        // All bits start set; bits 5, 6 and 7 (values 32, 64 and 128) stand for event, imageUrl
        // and actions and are cleared only when those keys are read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; an explicit JSON null for a
                // required field throws here instead of reaching the missing-property check.
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    // body
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "body", reader)
                }
                2 -> {
                    // title
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                3 -> {
                    // status
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                4 -> {
                    // createdAt
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                }
                5 -> {
                    // event
                    event = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the null replaces the constructor
                    // default instead of letting the default apply.
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // imageUrl
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // actions
                    actions = listOfApiActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                        "actions", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -225 is -1 with 32, 64 and 128 cleared (-1 - 224), which means all three defaulted keys
        // were present. If only event arrived, mask0 is -33 and the reflective branch runs.
        if (mask0 == -225) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiMessagesData.ApiGroupedMessages.ApiMessage(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt",
                    "created_at", reader),
                event = event,
                imageUrl = imageUrl,
                actions = actions as List<ApiMessagesData.ApiGroupedMessages.ApiAction>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiMessagesData.ApiGroupedMessages.ApiMessage> =
                this.constructorRef ?:
                        ApiMessagesData.ApiGroupedMessages.ApiMessage::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor takes mask0 after the eight values, plus a trailing null marker;
            // bits that are still set make it use the declared defaults for those parameters, so
            // the nulls passed for absent fields are not kept.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                event,
                imageUrl,
                actions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiMessagesData.ApiGroupedMessages.ApiMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including event and image_url when they are null; the nullable
        // adapter passes those to the writer as null values.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value_.event)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("actions")
        listOfApiActionAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
