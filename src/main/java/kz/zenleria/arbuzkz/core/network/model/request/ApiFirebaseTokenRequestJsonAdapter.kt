/*
 * Converts ApiFirebaseTokenRequest to and from a JSON object with one "token" key, and hands the
 * string itself to an adapter taken from the given Moshi. fromJson keeps the last token it sees,
 * skips all other keys and builds the request only after the object closes. toJson always writes
 * the one key.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ApiFirebaseTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFirebaseTokenRequest>() {
    /**
     * Index 0 of this table is what selectName returns for "token"; -1 stands for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "token"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiFirebaseTokenRequest"})"
    override fun fromJson(reader: JsonReader): ApiFirebaseTokenRequest {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for token throws here and never reaches the
                // missing-property check below.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiFirebaseTokenRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFirebaseTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
