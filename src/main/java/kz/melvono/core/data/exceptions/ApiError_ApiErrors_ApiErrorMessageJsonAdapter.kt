/*
 * Reads and writes ApiError.ApiErrors.ApiErrorMessage, a JSON object holding the strings "text"
 * and "type". One String adapter serves both keys, since they share a type. Both keys must be
 * present with non-null values, in any order, and other keys are skipped.
 */
package kz.melvono.core.data.exceptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kz.melvono.core.data.exceptions.ApiError.ApiErrors.ApiErrorMessage
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiError_ApiErrors_ApiErrorMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiError.ApiErrors.ApiErrorMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type")

    /**
     * Shared by text and type, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): ApiErrorMessage {
        var textValue: String? = null
        var typeValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    // A JSON null type fails at once rather than at the end, so the error reports
                    // the reader position where the null appeared.
                    typeValue = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"text":"Required","type":"required","extra":1} yields text Required and
        // type required, with extra ignored. Dropping type throws a missing-property error.
        return ApiErrorMessage(
            textValue
                ?: throw Util.missingProperty("text", "text", reader),
            typeValue
                ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiError.ApiErrors.ApiErrorMessage)"
    }

}
