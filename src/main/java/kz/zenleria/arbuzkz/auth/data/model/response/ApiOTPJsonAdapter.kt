/*
 * Converts ApiOTP to and from a JSON object with the required keys result and lifetime. One Moshi
 * adapter handles the String value and another the Int value. fromJson holds each value in a
 * nullable local until the object ends and then requires both, so a missing key or a JSON null for
 * either one throws.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiOTPJsonAdapter(
     moshi: Moshi
) : JsonAdapter<ApiOTP>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result", "lifetime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * The Int adapter reads a JSON number into a non-null Int, and a null lifetime is rejected in
     * fromJson instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "lifetime")

    override fun fromJson(reader: JsonReader): ApiOTP {
        var result: String? = null
        var lifetime: Int? = null
        reader.beginObject()
        // Index 0 is result and index 1 is lifetime. Any other name is skipped together with its
        // value.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            1 -> lifetime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lifetime", "lifetime", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"result":"ok","lifetime":60} gives ApiOTP("ok", 60), and {"result":"ok"}
        // throws missingProperty for lifetime.
        return ApiOTP(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            lifetime = lifetime ?: throw Util.missingProperty("lifetime", "lifetime", reader)
        )
    }

    /**
     * Writes result and then lifetime. A null ApiOTP throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiOTP?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("lifetime")
        intAdapter.toJson(writer, value_.lifetime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiOTP)"
}
