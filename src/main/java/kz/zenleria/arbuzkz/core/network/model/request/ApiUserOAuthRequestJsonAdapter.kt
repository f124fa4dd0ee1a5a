/*
 * Converts ApiUserOAuthRequest to and from a JSON object with the string keys access_token and
 * provider, always written in that order. toJson rejects a null value. fromJson reads keys in any
 * order into locals, then constructs the request after endObject.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

public class ApiUserOAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserOAuthRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "provider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "access_token")

  override fun toJson(writer: JsonWriter, value_: ApiUserOAuthRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiUserOAuthRequest)"

  override fun fromJson(reader: JsonReader): ApiUserOAuthRequest {
    // The local is camelCase, while the JSON key and the constructor parameter keep the underscore
    // form access_token.
    var accessToken: String? = null
    var provider: String? = null
    reader.beginObject()
    // Unknown keys come back as index -1 and are skipped with their values, so extra fields in the
    // input do not break parsing.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once via unexpectedNull, whereas an absent key is
        // caught only below, via missingProperty.
        0 -> accessToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("access_token", "access_token", reader)
        1 -> provider = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("provider", "provider", reader)
      }
    }
    reader.endObject()
    return ApiUserOAuthRequest(
      access_token = accessToken ?: throw Util.missingProperty("access_token", "access_token", reader),
      provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
    )
  }
}
