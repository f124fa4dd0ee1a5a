/*
 * Runs one view-model action as a suspend lambda, sending pay clicks to the view model's payment
 * handling and answering handled events by resetting the UI event stream.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation

import kotlinx.coroutines.CoroutineScope

internal class OrderDetailsPaymentViewModelHandleActionClosure(
    private val action: OrderDetailsPaymentViewModel.Action,
    private val viewModel: OrderDetailsPaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when(action) {
            is OrderDetailsPaymentViewModel.Action.OnPayClicked -> viewModel.onPayClicked(paymentMethod = action.paymentMethod)
            // Emitting Idle into the view model's event flow replaces the event that was just
            // handled.
            OrderDetailsPaymentViewModel.Action.OnEventHandled -> viewModel._uiEvent.emit(OrderDetailsPaymentViewModel.Event.Idle)
        }
    }
}
