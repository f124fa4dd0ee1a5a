/*
 * Converts ApiSubscribeRequest to and from a JSON object with required "phone" and "source" string
 * fields. fromJson reads the keys in any order into nullable locals, skipping unknown ones, and
 * checks that both were present only after endObject. toJson always writes phone first, then
 * source.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonWriter

public class ApiSubscribeRequestJsonAdapter(
    moshi: Moshi,
): JsonAdapter<ApiSubscribeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone", "source"
    )
    /**
     * One String adapter serves both fields, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    /**
     * 41 is the exact label length: 21 for the prefix, 19 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ApiSubscribeRequest").append(')') }

    override fun fromJson(reader: JsonReader): ApiSubscribeRequest {
        var phone: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value is rejected at once; a repeated key overwrites the earlier
                // value.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone",
                        reader)

                1 -> source = stringAdapter.fromJson(reader) ?: throw unexpectedNull("source",
                        "source", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing "phone" is checked before missing "source", so an empty object {} fails naming
        // phone.
        return ApiSubscribeRequest(
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            source = source ?: throw missingProperty("source", "source", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSubscribeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
