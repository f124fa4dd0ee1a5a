/*
 * The reviews response: overall rating, two review lists and paging info, all nullable with no
 * defaults.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiReviews(
    val rating: ApiRating?,
    val reviews: List<ApiUserReview>?,
    @Json(name = "user_reviews")
    val userReviews: List<ApiUserReview>?,
    val page: ApiReviewPage?,
)
