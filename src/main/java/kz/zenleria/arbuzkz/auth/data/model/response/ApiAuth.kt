/*
 * Response model for an auth reply: a required data block with id and userId, plus an optional jwt
 * carrying a token and optional user profile.
 */
package kz.zenleria.arbuzkz.auth.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAuth(
    val data: Data
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val id: String,
        val userId: String,
        val jwt: Jwt?
    ) {
        @JsonClass(generateAdapter = true)
        data class Jwt(
            val token: String,
            val user: ApiProfilePost.Data?
        )
    }
}
