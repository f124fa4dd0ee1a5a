/*
 * Models an auth response: a required "data" object with id and userId strings and an optional
 * jwt, whose token is required and whose user may be null.
 */
package kz.zenleria.arbuzkz.core.network.model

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
