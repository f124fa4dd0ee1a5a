/*
 * The author of a review, with a nullable id and a nullable name.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserReviewData(
    val id: String?,
    val name: String?,
)
