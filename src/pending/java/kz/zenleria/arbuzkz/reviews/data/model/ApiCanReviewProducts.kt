package kz.zenleria.arbuzkz.reviews.data.model

import unnamed.Json
import unnamed.JsonClass

/**
 * Nullable so a missing or null value parses; the mapper reads it as false.
 */
@JsonClass(generateAdapter = true)
data class ApiCanReviewProducts(
    @Json(name = "can_start_review") val canStartReview: Boolean?
)
