/*
 * Request body pairing a phone number with an otp code.
 */
package kz.zenleria.arbuzkz.auth.data.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserPhoneAuthRequest(
    val phone: String,
    val otp: String
)
