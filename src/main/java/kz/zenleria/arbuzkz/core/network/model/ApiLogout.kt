/*
 * Moshi model for a logout payload: a required jwt object that holds one required token string.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLogout(
    val jwt: Jwt
) {
    @JsonClass(generateAdapter = true)
    data class Jwt(
        val token: String,
    )
}
