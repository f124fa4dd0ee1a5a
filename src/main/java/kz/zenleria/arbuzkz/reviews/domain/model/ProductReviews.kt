/*
 * Groups two lists of UserReview with an optional product rating and optional paging state.
 */
package kz.zenleria.arbuzkz.reviews.domain.model

import kz.zenleria.arbuzkz.product.entity.ProductRating

data class ProductReviews(
    val userReviews: List<UserReview>,
    val productReviews: List<UserReview>,
    val rating: ProductRating? = null,
    val page: ProductReviewsPage? = null
)
