/*
 * Moshi model for the can_start_review flag, which may be absent or null.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCanReviewProducts(
    @Json(name = "can_start_review") val canStartReview: Boolean?
)
