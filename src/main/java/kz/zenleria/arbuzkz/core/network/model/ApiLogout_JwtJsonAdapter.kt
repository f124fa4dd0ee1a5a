/*
 * Converts between a JSON object with one "token" string and ApiLogout.Jwt, using the String
 * adapter from the given Moshi instance. fromJson reads members until the object ends and skips
 * unknown ones. It requires token to be present and non-null. toJson always writes exactly that
 * one member.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiLogout_JwtJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLogout.Jwt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "token")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ApiLogout.Jwt").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiLogout.Jwt {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null token throws immediately; a duplicate "token" key overwrites the earlier
                // string, so the last one wins.
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token",
                        "token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fails when the object closed without any token member, for example {} or {"other":1}.
        return ApiLogout.Jwt(
                token = token ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiLogout.Jwt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
