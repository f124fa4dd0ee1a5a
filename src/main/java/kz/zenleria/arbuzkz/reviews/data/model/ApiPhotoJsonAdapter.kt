/*
 * Moshi JSON adapter for ApiPhoto with the same single-key shape as ApiCanReviewJsonAdapter:
 * fromJson keeps url and skips every other key, and toJson writes one url key.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
class ApiPhotoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiPhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiPhoto").append(')') }

  override fun fromJson(reader: JsonReader): ApiPhoto {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null for url throws at once instead of becoming an empty string.
      0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
          reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // The url is required: if the key never appeared, building ApiPhoto throws a missing-property
    // error.
    return ApiPhoto(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiPhoto?) {
    // Null input is refused, because this adapter does not handle null by itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
