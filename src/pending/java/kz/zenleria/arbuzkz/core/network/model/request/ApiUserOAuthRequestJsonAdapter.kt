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
 * Reads and writes ApiUserOAuthRequest with required, non-null access_token and provider.
 */
public class ApiUserOAuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserOAuthRequest>() {
  /**
   * Index 0 maps to access_token and 1 to provider; reordering these names breaks the when in
   * fromJson.
   */
  private val options: TN0 = TN0.a("access_token", "provider")

  private val stringAdapter: JsonAdapter<String> = moshi.b(String::class.java, td0.a,
    "access_token")

  override fun toJson(writer: qO0, value_: ApiUserOAuthRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.l("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.g()
  }

  override fun toString(): String = gR.h(41,
      "GeneratedJsonAdapter(ApiUserOAuthRequest)", "toString(...)")

  override fun fromJson(reader: WN0): ApiUserOAuthRequest {
    var accessToken: String? = null
    var provider: String? = null
    reader.b()
    while (reader.i()) {
      // Unmatched keys return -1 and are skipped; a duplicate key simply overwrites the earlier
      // value.
      when (reader.R(options)) {
        -1 -> {
          reader.Y()
          reader.a0()
        }
        0 -> accessToken = stringAdapter.fromJson(reader)
            ?: throw aw2.l("access_token", "access_token", reader)
        1 -> provider = stringAdapter.fromJson(reader)
            ?: throw aw2.l("provider", "provider", reader)
      }
    }
    reader.e()
    // A key absent from the object throws here with both the property and JSON names, after the
    // whole object is consumed.
    return ApiUserOAuthRequest(
      access_token = accessToken ?: throw aw2.g("access_token", "access_token", reader),
      provider = provider ?: throw aw2.g("provider", "provider", reader)
    )
  }
}
