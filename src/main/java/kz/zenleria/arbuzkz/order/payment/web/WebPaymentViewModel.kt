/*
 * Holds web payment screen state as two read-only StateFlows, loading and completion-dialog
 * visibility, both starting false and changed only through dispatch. Each WebPaymentEvent maps to
 * one action: setting loading, showing or hiding the dialog, or pushing the order success screen
 * through the router.
 */
package kz.zenleria.arbuzkz.order.payment.web

import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.Router

class WebPaymentViewModel(private val router: Router) : ViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    private val _completePaymentDialogVisible = MutableStateFlow(false)
    val completePaymentDialogVisible = _completePaymentDialogVisible.asStateFlow()

    private fun navigateToOrderSuccess(order: Operation.Order) {
        router.navigateTo(CheckoutScreens.OrderOperationSuccessScreen(OrderOperationSuccessFragment.Args(order)))
    }

    /**
     * The single entry point for screen events; observers never write the flows directly, so any
     * new state change needs a branch here.
     */
    fun dispatch(event: WebPaymentEvent) {
        when (event) {
            is WebPaymentEvent.Loading -> {
                _loading.value = event.value
            }

            // Back press does not leave the screen here; it only shows the dialog, and
            // ContinuePayment hides it again.
            WebPaymentEvent.OnBackPressed -> {
                _completePaymentDialogVisible.value = true
            }

            WebPaymentEvent.ContinuePayment -> {
                _completePaymentDialogVisible.value = false
            }

            is WebPaymentEvent.NavigateToOrderSuccess -> {
                navigateToOrderSuccess(event.order)
            }
        }
    }
}
