/*
 * Result listener that calls router.exit() only for the RateTextKeys constant whose ordinal is 65;
 * every other key is ignored.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import unnamed.RateTextKeys
import unnamed.ResultListener

class WriteReviewViewModelOnBackPressedInvokeSuspendInlinedSetResultListenerClosure1x1(
    private val viewModel: WriteReviewViewModel,
) : ResultListener {

    override fun onResult(key: Any) {
        if (key is RateTextKeys && key.ordinal == 65) {
            viewModel.router.exit()
        }
    }
}
