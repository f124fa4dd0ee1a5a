/*
 * Converts ApiPayPoxPaymentResult to and from a JSON object with one required string key,
 * "result". fromJson reads that key and skips all others. toJson writes the key back. A null or
 * absent value throws a JsonDataException from Util instead of building an object.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ApiPayPoxPaymentResultJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPayPoxPaymentResult>() {

    /**
     * selectName returns 0 for "result" and -1 for any other name.
     */
    private val options = JsonReader.Options.of(
        "result",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "result",
    )

    override fun fromJson(reader: JsonReader): ApiPayPoxPaymentResult {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, while the key is still in the stream, so the error
                // reports the reader's current path.
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // The value must be skipped as well as the name, or the next pass would read
                    // that value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with null only when "result" never appeared, e.g. {"status":"ok"}.
        return ApiPayPoxPaymentResult(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPayPoxPaymentResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApiPayPoxPaymentResult").append(')')
    }
}
