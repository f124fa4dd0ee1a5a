/*
 * A required list of ApiProductForMultiReview entries plus an optional ApiMultiReviewPage, both
 * read by Moshi from same-named keys.
 */
package kz.zenleria.arbuzkz.reviews.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProductsForMultiReview(
    val products: List<ApiProductForMultiReview>,
    val page: ApiMultiReviewPage?,
)
