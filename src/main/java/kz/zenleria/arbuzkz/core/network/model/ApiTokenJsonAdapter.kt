/*
 * Reads and writes ApiToken as a JSON object whose only required key is "data". The nested object
 * goes to the ApiToken.Data adapter obtained from Moshi. Other keys are skipped, and a missing or
 * null "data" throws once the whole object has been read.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ApiToken.Data> = moshi.adapter(ApiToken.Data::class.java, emptySet(),
      "data")

  /**
   * Capacity 30 matches the appended text: 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(ApiToken)") }

  override fun fromJson(reader: JsonReader): ApiToken {
    reader.beginObject()
    var data: ApiToken.Data? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    return ApiToken(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiToken?) {
    // Null input is refused here; callers that need null support use the nullSafe() wrapper named
    // in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
