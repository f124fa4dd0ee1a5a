/*
 * Drives the checkout screen for an order supplement. It starts loading the checkout as soon as it
 * is created and exposes both the load and the confirmation as TabState flows. A successful
 * confirmation is logged to analytics. Navigation happens only when the UI dispatches an Action,
 * so the UI must observe the confirmation result and then dispatch NavigateToSuccessPage itself.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.CheckoutConfirmSource
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.usecase.ConfirmOrderSupplementCheckoutUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderSupplementCheckoutUseCase
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import unnamed.Router
import unnamed.TabState
import unnamed.toTabState

class OrderSupplementCheckoutViewModel(
    private val router: Router,
    private val getOrderSupplementCheckoutUseCase: GetOrderSupplementCheckoutUseCase,
    private val confirmOrderSupplementUseCase: ConfirmOrderSupplementCheckoutUseCase,
) : ViewModel() {
    /**
     * Starts as Loading because init triggers the fetch right away.
     */
    private val _checkout = MutableStateFlow<TabState>(TabState.Loading)
    val checkout: StateFlow<TabState> = _checkout

    /**
     * Stays Idle until the first confirm click, then moves from Loading to the result on each
     * click.
     */
    private val _confirmation = MutableStateFlow<TabState>(TabState.Idle)
    val confirmation: StateFlow<TabState> = _confirmation

    /**
     * Replaced only when a fetch succeeds, so a failed retry keeps the previous list.
     */
    private var orders = emptyList<Order>()

    init {
        fetchCheckout()
    }

    private fun fetchCheckout() {
        viewModelScope.launch {
            _checkout.value = TabState.Loading
            // onSuccess returns the same Result, so run converts both success and failure into the
            // exposed state.
            getOrderSupplementCheckoutUseCase()
                .onSuccess { orders = it.orders }
                .run { _checkout.value = this.toTabState() }
        }
    }

    /**
     * Retry entry point; it resets the state to Loading before fetching again.
     */
    fun onFetchCheckoutRequested() {
        fetchCheckout()
    }

    fun onConfirmClicked(orderId: String) {
        viewModelScope.launch {
            _confirmation.value = TabState.Loading

            // The analytics event is logged only on success, and before the state changes, so it
            // comes before the UI sees the success.
            confirmOrderSupplementUseCase(orderId)
                .onSuccess { confirmation ->
                    ECommerceKit.log(ECommerceEvent.EditOrderConfirm(CheckoutConfirmSource.OrderEdit, orderId))
                }
                .run { _confirmation.value = this.toTabState() }
        }
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.NavigateToSuccessPage -> navigateToSuccessPage(action.confirmation)
            is Action.OnBackPressed -> router.back()
        }
    }

    /**
     * Wraps the confirmation's order info as an Order operation in the success screen's arguments.
     */
    private fun navigateToSuccessPage(confirmation: CheckoutConfirmation) {
        router.navigate(
            CheckoutScreens.OrderOperationSuccessScreen(
                OrderOperationSuccessFragment.Args(Operation.Order(confirmation.getOrderInfo()))
            )
        )
    }

    sealed class Action {
        data object OnBackPressed : Action()
        class NavigateToSuccessPage(val confirmation: CheckoutConfirmation) : Action()
    }
}
