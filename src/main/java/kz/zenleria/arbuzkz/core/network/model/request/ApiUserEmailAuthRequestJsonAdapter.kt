/*
 * Serializes ApiUserEmailAuthRequest to and from a JSON object with two string keys, email and
 * otp. One String adapter, resolved once at construction, handles both values. fromJson reads keys
 * in any order into local nullables and builds the request only after the object closes.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class ApiUserEmailAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserEmailAuthRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "otp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toJson(writer: JsonWriter, value_: ApiUserEmailAuthRequest?) {
    // Null is rejected rather than written, so callers wrap the adapter with nullSafe() to emit
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUserEmailAuthRequest)"

  override fun fromJson(reader: JsonReader): ApiUserEmailAuthRequest {
    var email: String? = null
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key, which is skipped
      // along with its value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("email", "email", reader)
        1 -> otp = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("otp", "otp", reader)
      }
    }
    reader.endObject()
    return ApiUserEmailAuthRequest(
      email = email ?: throw Util.missingProperty("email", "email", reader),
      otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }
}
