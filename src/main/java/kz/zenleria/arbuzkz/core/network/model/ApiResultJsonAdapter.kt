/*
 * Reads and writes ApiResult as a JSON object whose only recognised key is "result". Other keys
 * are skipped, and a missing or null "result" makes the parse throw instead of returning an
 * object.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApiResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "result",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ApiResult)"

    override fun fromJson(reader: JsonReader): ApiResult {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for "result" and -1 for any name not in options, so
            // {"result":"ok","code":5} skips "code" and returns ApiResult("ok").
            when (reader.selectName(options)) {
                0 ->
                    result =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key check comes after the object is closed, so the reader is already past
        // the closing brace when a missing "result" is reported.
        reader.endObject()
        return ApiResult(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiResult?,
    ) {
        // Null is rejected here rather than written as JSON null; callers that need nullable
        // output go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
