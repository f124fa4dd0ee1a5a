/*
 * Holds the immutable state of a product's review list: the loaded reviews, the user's own review,
 * the rating, and whether the user may review.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import kz.zenleria.arbuzkz.product.details.presentation.UserCanReviewProductState
import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import unnamed.ReviewsData

data class ReviewListState(
    val reviewsData: ReviewsData?,
    val personalReview: UserReview?,
    val rating: ProductRating,
    val userCanReviewProduct: UserCanReviewProductState,
) {

    companion object {

        /**
         * Starting value with no reviews and no personal review, an empty rating, and reviewing
         * not allowed.
         */
        fun initial(): ReviewListState {
            return ReviewListState(
                reviewsData = null,
                personalReview = null,
                rating = ProductRating.empty,
                userCanReviewProduct = UserCanReviewProductState.CanNotReview(),
            )
        }
    }
}
