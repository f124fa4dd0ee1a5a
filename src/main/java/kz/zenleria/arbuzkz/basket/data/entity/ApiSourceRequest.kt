/*
 * Request body with one source string, read and written by a generated adapter.
 */
package kz.zenleria.arbuzkz.basket.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSourceRequest(
    val source: String
)
