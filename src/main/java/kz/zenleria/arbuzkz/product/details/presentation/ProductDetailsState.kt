/*
 * An immutable snapshot of the product page. The view model replaces it whole rather than changing
 * fields.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import unnamed.TabState

/**
 * What the product page shows, combined by [ProductDetailsViewModel] from its flows: the product,
 * its recommendations (TabState of Recommendations), loading, favourite, subscription and review
 * flags. The screen reads the recommendations and the prescription flag under their older names.
 */
data class ProductDetailsState(
    val isSubscribed: Boolean,
    val productRecommendations: TabState,
    val isPrescriptionWarningVisible: Boolean,
    val productState: TabState,
    val isLoading: Boolean,
    val isFavorite: Boolean,
    val userCanReviewProduct: UserCanReviewProductState,
) {
    /**
     * Both getters only forward to stored fields, so the old and new names always read the same
     * value.
     */
    val recommendationBlockState: TabState get() = productRecommendations
    val prescriptionWarningVisible: Boolean get() = isPrescriptionWarningVisible

    companion object {
        /**
         * The starting state: both tabs Idle, every flag false, and reviewing not allowed.
         */
        val empty = ProductDetailsState(
            isSubscribed = false,
            productRecommendations = TabState.Idle,
            isPrescriptionWarningVisible = false,
            productState = TabState.Idle,
            isLoading = false,
            isFavorite = false,
            userCanReviewProduct = UserCanReviewProductState.CanNotReview(),
        )
    }
}
