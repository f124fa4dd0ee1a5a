package kz.zenleria.arbuzkz.reviews.presentation.write

import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.MutableStateFlowImpl

internal class WriteReviewViewModelClosure2x1<T>(
    private val viewModel: WriteReviewViewModel,
) : FlowCollector<String> {

    /**
     * Once data is shown, later errors are dropped here so the filled form is not replaced by an
     * error screen.
     */
    override suspend fun emit(error: String) {
        // An error replaces the screen only while no data has been loaded
        if (viewModel.state.value !is WriteReviewState.Data) {
            (viewModel._state as MutableStateFlowImpl<WriteReviewState>).setState(WriteReviewState.Error(error))
        }
    }
}
