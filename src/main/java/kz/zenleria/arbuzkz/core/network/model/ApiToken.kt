/*
 * Models a JSON object whose "data" object carries a single token string.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiToken(
    val data: Data,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val token: String,
    )
}
