/*
 * Maps ApiUserPhoneAuthRequest to and from a JSON object with the string keys phone and otp.
 * toJson writes phone, then otp, through one shared String adapter and throws on a null value.
 * fromJson reads keys into locals in any order and constructs the request only after its loop
 * ends.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import unnamed.TN0
import unnamed.WN0
import unnamed.aw2
import unnamed.gR
import unnamed.qO0
import unnamed.td0

public class ApiUserPhoneAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserPhoneAuthRequest>() {
  private val options: TN0 = TN0.a("phone", "otp")

  private val stringAdapter: JsonAdapter<String> = moshi.b(String::class.java, td0.a, "phone")

  override fun toJson(writer: qO0, value_: ApiUserPhoneAuthRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.l("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.g()
  }

  override fun toString(): String = gR.h(45,
      "GeneratedJsonAdapter(ApiUserPhoneAuthRequest)", "toString(...)")

  override fun fromJson(reader: WN0): ApiUserPhoneAuthRequest {
    var phone: String? = null
    var otp: String? = null
    reader.b()
    while (reader.i()) {
      // Branch 0 stores phone and branch 1 stores otp, matching the order of names passed to
      // options.
      when (reader.R(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        // A null from stringAdapter throws whatever aw2.l returns. An absent key instead throws
        // via aw2.g after the loop, so the two failures stay distinct.
        0 -> phone = stringAdapter.fromJson(reader)
            ?: throw aw2.l("phone", "phone", reader)
        1 -> otp = stringAdapter.fromJson(reader)
            ?: throw aw2.l("otp", "otp", reader)
      }
    }
    reader.e()
    return ApiUserPhoneAuthRequest(
      phone = phone ?: throw aw2.g("phone", "phone", reader),
      otp = otp ?: throw aw2.g("otp", "otp", reader)
    )
  }
}
