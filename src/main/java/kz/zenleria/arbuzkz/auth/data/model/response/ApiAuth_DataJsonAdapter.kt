/*
 * Maps the data object of an auth reply to ApiAuth.Data, where id and userId must be non-null
 * strings and jwt may be null or absent. One String adapter serves both id and userId, and the
 * nested jwt object goes to the adapter Moshi supplies for ApiAuth.Data.Jwt. fromJson stores each
 * field in a nullable local and validates the required ones only after endObject.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiAuth_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiAuth.Data>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "jwt")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableJwtAdapter: JsonAdapter<ApiAuth.Data.Jwt?> =
        moshi.adapter(ApiAuth.Data.Jwt::class.java, emptySet(), "jwt")

    override fun fromJson(reader: JsonReader): ApiAuth.Data {
        var id: String? = null
        var userId: String? = null
        var jwt: ApiAuth.Data.Jwt? = null
        reader.beginObject()
        // Indices follow the order in options: 0 is id, 1 is userId and 2 is jwt. A repeated key
        // overwrites the earlier value.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
            // jwt gets no null check, so a JSON null and a missing key both leave it null.
            2 -> jwt = nullableJwtAdapter.fromJson(reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"id":"a","userId":"b"} yields Data("a", "b", null), and dropping userId
        // throws missingProperty for userId.
        return ApiAuth.Data(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            jwt = jwt
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAuth.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        // The jwt key is always written, and a null value is passed straight to the nullable
        // adapter.
        writer.name("jwt")
        nullableJwtAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiAuth.Data)"
}
