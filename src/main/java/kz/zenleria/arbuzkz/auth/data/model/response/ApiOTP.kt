/*
 * Response model for an OTP request: a result string and an integer lifetime, both required.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiOTP(
    val result: String,
    val lifetime: Int
)
