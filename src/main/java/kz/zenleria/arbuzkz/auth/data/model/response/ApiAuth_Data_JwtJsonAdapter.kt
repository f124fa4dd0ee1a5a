/*
 * Maps the jwt object to ApiAuth.Data.Jwt, where token is a required non-null string and user is
 * an optional ApiProfilePost.Data read by the adapter Moshi supplies for that type. Names are
 * matched against options and unknown ones are skipped along with their values. token is checked
 * for presence only after the object is closed.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiAuth_Data_JwtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiAuth.Data.Jwt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableDataAdapter: JsonAdapter<ApiProfilePost.Data?> =
        moshi.adapter(ApiProfilePost.Data::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): ApiAuth.Data.Jwt {
        var token: String? = null
        var user: ApiProfilePost.Data? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A JSON null token fails at once with unexpectedNull, while a missing token fails
            // later with missingProperty.
            0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
            // user takes null and a missing key alike, and both give null.
            1 -> user = nullableDataAdapter.fromJson(reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"token":"t","extra":1} gives Jwt("t", null) because the extra key is
        // skipped.
        return ApiAuth.Data.Jwt(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            user = user
        )
    }

    /**
     * Both keys are always written, token first and then user, even when user is null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiAuth.Data.Jwt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("user")
        nullableDataAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAuth.Data.Jwt)"
}
