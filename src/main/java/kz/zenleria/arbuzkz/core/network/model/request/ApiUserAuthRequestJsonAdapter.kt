/*
 * Converts ApiUserAuthRequest to and from a JSON object holding the strings email and password.
 * fromJson loops over names with selectName, stores matches in nullable locals and skips the rest,
 * then checks after endObject that both were set. toJson writes email, then password.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserAuthRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserAuthRequest)"

    override fun fromJson(reader: JsonReader): ApiUserAuthRequest {
        reader.beginObject()
        var email: String? = null
        var password: String? = null

        while (reader.hasNext()) {
            // Yields 0 for email, 1 for password and -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Example: {"email":null} throws here, while {"password":"x"} finishes the loop
                // and then throws below as a missing email.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        return ApiUserAuthRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiUserAuthRequest?) {
        // A null request is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
