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
 * Serializes ApiUserEmailAuthRequest as an object with exactly the keys email and otp; both are
 * required and non-null when reading.
 */
public class ApiUserEmailAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserEmailAuthRequest>() {
  /**
   * Key order here fixes the index R returns: 0 is email, 1 is otp, and the when below depends on
   * it.
   */
  private val options: TN0 = TN0.a("email", "otp")

  private val stringAdapter: JsonAdapter<String> = moshi.b(String::class.java, td0.a, "email")

  override fun toJson(writer: qO0, value_: ApiUserEmailAuthRequest?) {
    // A null value is rejected instead of writing JSON null; nullable use needs the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("email")
    stringAdapter.toJson(writer, value_.email)
    writer.l("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.g()
  }

  override fun toString(): String = gR.h(45,
      "GeneratedJsonAdapter(ApiUserEmailAuthRequest)", "toString(...)")

  override fun fromJson(reader: WN0): ApiUserEmailAuthRequest {
    var email: String? = null
    var otp: String? = null
    reader.b()
    // Unknown keys give -1 and are skipped with their value, so extra fields never fail parsing.
    while (reader.i()) {
      when (reader.R(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        // An explicit JSON null for email fails here, separately from a missing key, which fails
        // after the loop.
        0 -> email = stringAdapter.fromJson(reader)
            ?: throw aw2.l("email", "email", reader)
        1 -> otp = stringAdapter.fromJson(reader)
            ?: throw aw2.l("otp", "otp", reader)
      }
    }
    reader.e()
    return ApiUserEmailAuthRequest(
      email = email ?: throw aw2.g("email", "email", reader),
      otp = otp ?: throw aw2.g("otp", "otp", reader)
    )
  }
}
