package kz.zenleria.arbuzkz.reviews.data.model

import unnamed.Json
import unnamed.JsonClass

/**
 * The flag is required; a JSON body without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class ApiCanReview(
    @Json(name = "can_review") val canReview: Boolean
)
