/*
 * Converts ApiPushTokenRequest to and from a JSON object whose keys are token and
 * notification_enabled. fromJson requires both keys with non-null values and ignores any other
 * key. toJson writes the same two keys in that order, so its output read back through fromJson
 * yields an equal data class.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPushTokenRequest>() {

    /**
     * Holds the JSON name notification_enabled rather than the Kotlin name, because selectName
     * compares against raw JSON keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "notification_enabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "notificationEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPushTokenRequest)"

    override fun fromJson(reader: JsonReader): ApiPushTokenRequest {
        reader.beginObject()
        var token: String? = null
        var notificationEnabled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)

                // Errors report the Kotlin name first and the JSON key second, so a null at
                // notification_enabled names both.
                1 -> notificationEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("notificationEnabled", "notification_enabled", reader)
            }
        }
        reader.endObject()
        return ApiPushTokenRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            notificationEnabled = notificationEnabled ?: throw Util.missingProperty("notificationEnabled", "notification_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPushTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        // Must stay in step with options and the @Json name on ApiPushTokenRequest, or fromJson
        // would no longer find the key it writes.
        writer.name("notification_enabled")
        booleanAdapter.toJson(writer, value_.notificationEnabled)
        writer.endObject()
    }
}
