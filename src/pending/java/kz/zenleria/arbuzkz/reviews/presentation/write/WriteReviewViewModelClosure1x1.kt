/*
 * Flow collector that passes every emitted loading flag straight to the view model's setLoading.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write

import kotlinx.coroutines.flow.FlowCollector

internal class WriteReviewViewModelClosure1x1<T>(
    private val viewModel: WriteReviewViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(loading: Boolean) {
        viewModel.setLoading(loading)
    }
}
