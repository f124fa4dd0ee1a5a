/*
 * Converts ApiPaymentMethod.ApiPaymentSettings to and from a JSON object that holds a single
 * optional publicId key. fromJson reads keys in any order, skips unknown ones and lets publicId be
 * null or absent. toJson writes publicId through the same nullable string adapter and rejects a
 * null settings value.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * JsonAdapter for [ApiPaymentMethod.ApiPaymentSettings].
 */
class ApiPaymentMethod_ApiPaymentSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiPaymentMethod.ApiPaymentSettings>() {

    private val options: JsonReader.Options = JsonReader.Options.of("publicId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "publicId")

    /**
     * The capacity 57 is the exact length of the result: 21 prefix characters, 35 for the dotted
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(")
            append("ApiPaymentMethod.ApiPaymentSettings")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ApiPaymentMethod.ApiPaymentSettings {
        var publicId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value and a missing key both give a null publicId, so an empty object
                    // {} parses to settings with publicId null. If the key repeats, the last value
                    // wins.
                    publicId = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPaymentMethod.ApiPaymentSettings(
            publicId = publicId,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPaymentMethod.ApiPaymentSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicId")
        nullableStringAdapter.toJson(writer, value.publicId)
        writer.endObject()
    }
}
