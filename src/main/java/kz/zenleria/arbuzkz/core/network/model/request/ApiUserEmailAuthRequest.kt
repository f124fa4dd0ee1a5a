/*
 * Holds the email and otp strings that Moshi serializes as one JSON object.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserEmailAuthRequest(
    val email: String,
    val otp: String,
)
