/*
 * Data for a product, with nullable id, image and title, read by Moshi from JSON keys of the same
 * names.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductForMultiReview(
    val id: String?,
    val image: String?,
    val title: String?,
)
