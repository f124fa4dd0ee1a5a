/*
 * Reads and writes ApiToken.Data as a JSON object holding one required string key, "token".
 * fromJson skips any other key along with its value, and throws if "token" is missing or JSON
 * null. toJson writes only that key and refuses a null value.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ApiToken_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiToken.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Capacity 35 matches the appended text: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(ApiToken.Data)") }

  override fun fromJson(reader: JsonReader): ApiToken.Data {
    reader.beginObject()
    var token: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
      }
    }
    // For {"token":"x","extra":1}, the "extra" pair is skipped and Data is built with token "x"
    // after endObject.
    reader.endObject()
    return ApiToken.Data(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiToken.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
