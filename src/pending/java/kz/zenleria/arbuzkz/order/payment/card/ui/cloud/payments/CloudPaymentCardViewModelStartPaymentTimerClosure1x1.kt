/*
 * Emits CloseByTimer on the view model's _uiEvent when invoked as a flow-completion step. It
 * ignores the cause, so an error also closes the screen.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import kotlinx.coroutines.flow.FlowCollector

internal class CloudPaymentCardViewModelStartPaymentTimerClosure1x1(
    private val viewModel: CloudPaymentCardViewModel,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel._uiEvent.emit(CloseByTimer)
    }
}
