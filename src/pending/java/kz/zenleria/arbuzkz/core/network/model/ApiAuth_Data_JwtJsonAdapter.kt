/*
 * Reads and writes ApiAuth.Data.Jwt with Moshi, using a String adapter for token and a nullable
 * ApiProfilePost.Data adapter for user. Reading accepts keys in any order and skips unknown ones.
 * token must be present and non-null, while user may be absent or null. Writing rejects a null Jwt
 * and emits token, then user.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ApiAuth_Data_JwtJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAuth.Data.Jwt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "user")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableDataAdapter: JsonAdapter<ApiProfilePost.Data?> =
        moshi.adapter(ApiProfilePost.Data::class.java, emptySet(), "user")

    /**
     * The capacity 38 equals the length of the built name (21 + 16 + 1), so the buffer does not
     * need to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ApiAuth.Data.Jwt")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiAuth.Data.Jwt {
        var token: String? = null
        var user: ApiProfilePost.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
                1 -> user = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiAuth.Data.Jwt(
            token = token ?: throw missingProperty("token", "token", reader),
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAuth.Data.Jwt?) {
        // A null value is refused here. Callers who need null support must wrap the adapter with
        // nullSafe(), as the message says.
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
}
