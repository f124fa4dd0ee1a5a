/*
 * Reads and writes ApiAuth.Data with Moshi, using one String adapter for id and userId and a
 * nullable adapter for the nested Jwt. Reading fills local holders from the keys in any order and
 * then builds the object. id and userId must be present and non-null, while jwt may be absent or
 * null. Writing rejects a null value and emits id, userId and jwt in that order.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ApiAuth_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAuth.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "jwt")
    /**
     * Shared by id and userId, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableJwtAdapter: JsonAdapter<ApiAuth.Data.Jwt?> =
        moshi.adapter(ApiAuth.Data.Jwt::class.java, emptySet(), "jwt")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ApiAuth.Data")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ApiAuth.Data {
        var id: String? = null
        var userId: String? = null
        var jwt: ApiAuth.Data.Jwt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId",
                    reader)
                // Unlike id and userId, a JSON null is accepted here and leaves jwt null, the same
                // as a missing key.
                2 -> jwt = nullableJwtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","userId":"b"} yields Data(id="a", userId="b", jwt=null), while a
        // body without userId throws missingProperty.
        return ApiAuth.Data(
            id = id ?: throw missingProperty("id", "id", reader),
            userId = userId ?: throw missingProperty("userId", "userId", reader),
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
        writer.name("jwt")
        nullableJwtAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
