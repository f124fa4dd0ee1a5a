/*
 * Holds two nullable strings, value and reviews, read from same-named JSON keys.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRating(
    val value: String?,
    val reviews: String?,
)
