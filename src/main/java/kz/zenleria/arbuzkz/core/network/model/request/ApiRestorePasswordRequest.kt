/*
 * Holds the email, pin and password strings that Moshi serializes as one JSON object.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiRestorePasswordRequest(
    val email: String,
    val pin: String,
    val password: String,
)
