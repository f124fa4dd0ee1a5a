/*
 * Holds two required strings, phone and otp, for a JSON request body.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ApiUserPhoneAuthRequest(
  public val phone: String,
  public val otp: String,
)
