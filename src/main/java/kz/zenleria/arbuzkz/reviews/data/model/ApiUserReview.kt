/*
 * One user review: id, update time, rating, author, text, disclaimer, image list and a response
 * icon and text. snake_case JSON keys map to fields through @Json names, and every field is
 * nullable with no default.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserReview(
    val id: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    val rating: Int?,
    val user: ApiUserReviewData?,
    @Json(name = "review_text")
    val reviewText: String?,
    @Json(name = "disclaimer_text")
    val disclaimerText: String?,
    val images: List<String>?,
    @Json(name = "zenleria_respond_icon")
    val zenleriaRespondIcon: String?,
    @Json(name = "zenleria_respond_text")
    val zenleriaRespondText: String?,
)
