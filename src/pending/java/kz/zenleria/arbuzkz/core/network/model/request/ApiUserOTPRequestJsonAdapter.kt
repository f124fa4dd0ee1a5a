package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.TN0
import unnamed.WN0
import unnamed.aw2
import unnamed.gR
import unnamed.qO0
import unnamed.td0

/**
 * Adapter for ApiUserOTPRequest, a single required phone string.
 */
public class ApiUserOTPRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserOTPRequest>() {
  private val options: TN0 = TN0.a("phone")

  private val stringAdapter: JsonAdapter<String> = moshi.b(String::class.java, td0.a, "phone")

  override fun toJson(writer: qO0, value_: ApiUserOTPRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.g()
  }

  override fun toString(): String = gR.h(39,
      "GeneratedJsonAdapter(ApiUserOTPRequest)", "toString(...)")

  override fun fromJson(reader: WN0): ApiUserOTPRequest {
    var phone: String? = null
    reader.b()
    while (reader.i()) {
      // Only phone is recognised; every other key and its value is skipped.
      when (reader.R(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        // A JSON null for phone is an error, not an absent value.
        0 -> phone = stringAdapter.fromJson(reader) ?: throw aw2.l("phone", "phone", reader)
      }
    }
    reader.e()
    // An empty object reaches here with phone still null and throws.
    return ApiUserOTPRequest(
      phone = phone ?: throw aw2.g("phone", "phone", reader)
    )
  }
}
