package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * Email and password sign-in body; both are required, non-null strings.
 */
@JsonClass(generateAdapter = true)
class ApiUserAuthRequest(
    val email: String,
    val password: String,
)
