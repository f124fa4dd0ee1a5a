/*
 * Three review-eligibility outcomes, as plain classes rather than singletons, so instances compare
 * by identity.
 */
package kz.zenleria.arbuzkz.product.details.presentation

sealed class UserCanReviewProductState {
    class CanReview : UserCanReviewProductState()
    class CanNotReview : UserCanReviewProductState()
    class ThanksForReview : UserCanReviewProductState()
}
