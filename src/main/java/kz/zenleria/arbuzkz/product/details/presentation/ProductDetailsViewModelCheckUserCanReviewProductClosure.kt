/*
 * Asks the review use case whether the user may review the current product, optionally after a 300
 * ms pause, and stores the answer in the model's review state as CanReview or CanNotReview.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProductDetailsViewModelCheckUserCanReviewProductClosure(
    private val withDelay: Boolean,
    private val model: ProductDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (withDelay) {
            delay(300L)
        }

        // Only a successful result changes the state; on failure the previous review state stays
        // as it is.
        model.checkUserCanReviewUseCase(model.args.productId)
            .onSuccess { userCanReview ->
                // A review that was just written keeps its thank-you state
                if (model.userCanReviewProduct.value !is UserCanReviewProductState.ThanksForReview) {
                    model.userCanReviewProduct.value = if (userCanReview) {
                        UserCanReviewProductState.CanReview()
                    } else {
                        UserCanReviewProductState.CanNotReview()
                    }
                }
            }
    }
}
