/*
 * Handles the result returned from the write-review screen.
 */
package kz.zenleria.arbuzkz.product.details.presentation

class ProductDetailsViewModelNavigateToWriteReviewInvokeSuspendInlinedSetResultListenerClosure1x1(
    private val model: ProductDetailsViewModel
) : com.github.terrakok.cicerone.ResultListener {
    override fun onResult(it: Any) {
        // Any result other than this exact string is ignored.
        if (it != "WRITE_REVIEW_RESULT_SUCCESS") {
            return
        }

        // Set before the silent reload, so a later eligibility check keeps this state instead of
        // replacing it.
        val thanksForReview = UserCanReviewProductState.ThanksForReview()
        model.userCanReviewProduct.value = thanksForReview
        model.loadProduct(isSilent = true)
    }
}
