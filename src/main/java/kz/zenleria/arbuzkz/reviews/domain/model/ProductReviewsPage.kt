/*
 * Holds the number of the next page of reviews, or null when none is given.
 */
package kz.zenleria.arbuzkz.reviews.domain.model

data class ProductReviewsPage(
    val next: Int?
)
