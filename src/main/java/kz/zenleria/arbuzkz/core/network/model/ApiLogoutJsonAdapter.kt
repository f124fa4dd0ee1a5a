/*
 * Converts between a JSON object with one "jwt" member and ApiLogout, and hands the nested value
 * to the adapter that Moshi supplies for ApiLogout.Jwt. fromJson scans the object's names, keeps
 * the jwt value and skips every other member. It throws when jwt is null or never appears. toJson
 * writes the single member back.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApiLogoutJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLogout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jwt")

    private val jwtAdapter: JsonAdapter<ApiLogout.Jwt> = moshi.adapter<ApiLogout.Jwt>(ApiLogout.Jwt::class.java,
            emptySet(), "jwt")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ApiLogout").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiLogout {
        var jwt: ApiLogout.Jwt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of counting as absent; if "jwt" repeats, the
                // later value replaces the earlier one.
                0 -> jwt = jwtAdapter.fromJson(reader) ?: throw unexpectedNull("jwt",
                        "jwt", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If jwt is still null here, the key never appeared in the object.
        return ApiLogout(
                jwt = jwt ?: throw missingProperty("jwt", "jwt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiLogout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        jwtAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
