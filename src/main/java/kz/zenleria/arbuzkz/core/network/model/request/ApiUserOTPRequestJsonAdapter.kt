/*
 * Reads and writes ApiUserOTPRequest as a JSON object with the single string key phone. Writing
 * emits only that key. Reading skips every other key and requires phone to be present and
 * non-null.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class ApiUserOTPRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserOTPRequest>() {
  /**
   * Options holds one name, so selectName yields only 0 for phone or -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

  override fun toJson(writer: JsonWriter, value_: ApiUserOTPRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUserOTPRequest)"

  override fun fromJson(reader: JsonReader): ApiUserOTPRequest {
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
      }
    }
    reader.endObject()
    // Example: {"phone":"x","extra":1} parses. {} throws here, while {"phone":null} has already
    // thrown inside the loop.
    return ApiUserOTPRequest(
      phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }
}
