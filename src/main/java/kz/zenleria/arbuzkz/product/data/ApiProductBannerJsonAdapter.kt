/*
 * Reads and writes ApiProductBanner as a JSON object with the keys type and data. It delegates the
 * string to Moshi's String adapter and the nested object to whatever adapter Moshi resolves for
 * ApiProductBannerData. When reading, both keys must appear with non-null values, and unknown keys
 * are skipped.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProductBannerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductBanner>() {
  /**
   * Indices 0 and 1 correspond to the when branches in fromJson, so the name order and the branch
   * numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiProductBannerDataAdapter: JsonAdapter<ApiProductBanner.ApiProductBannerData> =
      moshi.adapter(ApiProductBanner.ApiProductBannerData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ApiProductBanner {
    var type: String? = null
    var data_: ApiProductBanner.ApiProductBannerData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal JSON null is rejected here with unexpectedNull, which is a different error
        // from the missingProperty thrown after the loop when the key never appears.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // The first name passed is the Kotlin-side property name and the second is the JSON key,
        // so errors can report both.
        1 -> data_ = apiProductBannerDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one before these checks run.
    return ApiProductBanner(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
     )
  }

  override fun toJson(writer: JsonWriter, value_: ApiProductBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, so the output satisfies the required-key checks in fromJson on
    // a round trip.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    apiProductBannerDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiProductBanner").append(')')}
}
