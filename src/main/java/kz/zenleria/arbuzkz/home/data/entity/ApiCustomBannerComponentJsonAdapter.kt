/*
 * Converts between JSON and ApiCustomBannerComponent by reading and writing only the "data" key,
 * whose contents go to the data adapter that Moshi supplies. fromJson collects that value while
 * scanning the object and builds the component after the scan ends.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiCustomBannerComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCustomBannerComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val apiCustomBannerComponentDataAdapter:
        JsonAdapter<ApiCustomBannerComponent.ApiCustomBannerComponentData> =
            moshi.adapter(ApiCustomBannerComponent.ApiCustomBannerComponentData::class.java, emptySet(), "data")!!

    override fun toString(): String = "GeneratedJsonAdapter(ApiCustomBannerComponent)"

    override fun fromJson(reader: JsonReader): ApiCustomBannerComponent {
        reader.beginObject()
        var data: ApiCustomBannerComponent.ApiCustomBannerComponentData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; a repeated data key keeps the last value read.
                0 -> data = apiCustomBannerComponentDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both calls are needed so that an unknown key and its whole value, nested or
                  // not, are passed over before the next name.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no data key appeared, the variable is still null and parsing fails with a
        // missing-property error.
        return ApiCustomBannerComponent(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter,
            value_: ApiCustomBannerComponent?) {
        if (value_ == null) {
            // A null component cannot be written directly; callers that need null output wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        apiCustomBannerComponentDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
