/*
 * Reads and writes ApiPaymentSettings as a JSON object whose only recognized key is "publicId".
 * fromJson ignores every other key. A missing key or a JSON null both give a null publicId. toJson
 * writes that single key back.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPaymentSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentSettings>() {

    private val options = JsonReader.Options.of(
        "publicId",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "publicId",
    )

    override fun fromJson(reader: JsonReader): ApiPaymentSettings {
        var publicId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nullable adapter returns null for JSON null rather than throwing, unlike the
                // required field in ApiPayPoxPaymentResultJsonAdapter.
                0 -> publicId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPaymentSettings(
            publicId = publicId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPaymentSettings?) {
        // A null value is refused outright; callers wanting null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicId")
        // When publicId is null, the writer's serializeNulls setting decides whether the
        // "publicId" pair appears at all.
        nullableStringAdapter.toJson(writer, value_.publicId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApiPaymentSettings").append(')')
    }
}
