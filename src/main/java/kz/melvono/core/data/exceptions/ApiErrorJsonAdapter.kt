/*
 * Reads and writes ApiError as a JSON object with the keys "message", "code" and "errors". Each
 * key's value goes to its own sub-adapter, and nested error entries go through a List adapter that
 * Moshi resolves for ApiError.ApiErrors. Keys may come in any order and unknown keys are skipped.
 * Only "message" must be present and non-null.
 */
package kz.melvono.core.data.exceptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    /**
     * selectName returns the index in this list, so the when branches below must keep the order
     * message=0, code=1, errors=2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "code", "errors")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val codeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val errorsAdapter: JsonAdapter<List<ApiError.ApiErrors>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiError.ApiErrors::class.java),
            emptySet(), "errors"
        )

    override fun fromJson(reader: JsonReader): ApiError {
        var messageValue: String? = null
        var codeValue: Int? = null
        var errorsValue: List<ApiError.ApiErrors>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    messageValue =
                        messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                // code and errors stay null both when the key is absent and when its value is JSON
                // null.
                1 ->
                    codeValue = codeAdapter.fromJson(reader)
                2 ->
                    errorsValue = errorsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"message":"Bad input"} yields a null code and null errors, while
        // {"code":422} alone throws because message is missing.
        return ApiError(
            codeValue,
            messageValue ?: throw Util.missingProperty(
                "message",
                "message",
                reader
            ),
            errorsValue
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiError)"
    }
}
