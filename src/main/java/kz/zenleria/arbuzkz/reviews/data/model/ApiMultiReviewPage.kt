/*
 * Plain data holder for a nullable lastIndex, with no Moshi annotations.
 */
package kz.zenleria.arbuzkz.reviews.data.model

data class ApiMultiReviewPage(
    val lastIndex: Int?
)
