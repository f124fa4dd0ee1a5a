package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Util

class ApiFirebaseTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiFirebaseTokenRequest>() {
    /**
     * The index of each name here is the value matched in fromJson.
     */
    private val options: JsonOptions = JsonOptions.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "token"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiFirebaseTokenRequest"})"
    override fun fromJson(reader: JsonReader): ApiFirebaseTokenRequest {
        reader.b()
        var token: String? = null
        while (reader.j()) {
            when (reader.c0(options)) {
                // The key is present but holds JSON null for a non-null property, so this fails
                // with an error naming the key.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.l(
                    "token", "token", reader
                )

                -1 -> {
                    // An unknown key is skipped, and its name and value are discarded, so extra
                    // fields from the server are tolerated.
                    reader.j0()
                    reader.m0()
                }
            }
        }
        reader.e()
        return ApiFirebaseTokenRequest(
            token = token ?: throw Util.g("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFirebaseTokenRequest?) {
        if (value_ == null) {
            // Only non-null values are written. A null request must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.p("token")
        stringAdapter.toJson(writer, value_.token)
        writer.g()
    }
}
