/*
 * Holds one token string, sent as a JSON request body through Moshi.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFirebaseTokenRequest(
    val token: String
)
