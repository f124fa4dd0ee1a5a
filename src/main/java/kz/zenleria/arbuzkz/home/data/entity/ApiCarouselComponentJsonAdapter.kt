/*
 * Reads and writes ApiCarouselComponent as a JSON object with one "data" field, and hands that
 * field's value to a Moshi adapter for ApiCarouselComponentData. fromJson scans the object's
 * names, keeps the last "data" value it sees and skips every other name. toJson writes only
 * "data". The component type given to the ApiComponent base is fixed in the class, so this adapter
 * reads and writes no type field.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCarouselComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCarouselComponent>() {
    /**
     * selectName returns 0 for "data" and -1 for any name not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val apiCarouselComponentDataAdapter:
            JsonAdapter<ApiCarouselComponent.ApiCarouselComponentData> =
        moshi.adapter(
            ApiCarouselComponent.ApiCarouselComponentData::class.java,
            emptySet(),
            "data"
        )

    override fun toJson(writer: JsonWriter, value: ApiCarouselComponent?) {
        // A null value throws before anything is written, so the writer is not left with a
        // half-open object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        apiCarouselComponentDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(ApiCarouselComponent)")
    }

    override fun fromJson(reader: JsonReader): ApiCarouselComponent {
        var data_: ApiCarouselComponent.ApiCarouselComponentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "data" throws at once instead of being treated as missing.
                    data_ = apiCarouselComponentDataAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" key is only detected here, after the whole object has been consumed.
        return ApiCarouselComponent(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
}
