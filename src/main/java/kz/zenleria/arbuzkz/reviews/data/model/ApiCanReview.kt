/*
 * Moshi model for a response that carries a required can_review flag.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCanReview(
    @Json(name = "can_review") val canReview: Boolean
)
