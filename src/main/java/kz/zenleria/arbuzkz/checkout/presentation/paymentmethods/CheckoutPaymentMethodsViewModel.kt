/*
 * Backs a checkout screen where the user picks a payment method and sends the choice back through
 * the router. On creation it loads the methods into a TabState flow and preselects any method
 * passed in args. Selecting cash that needs change but has no amount first fetches a minimum and
 * opens an input sheet. The amount entered there comes back through the "input_result" listener
 * and confirms the method with that amount. Confirming logs an analytics event only when the
 * choice differs from the one passed in. It then sends the result under "method" and exits.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetPaymentMethodsUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetWithdrawalMinAmountUseCase
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment
import kz.zenleria.arbuzkz.common.presentation.components.InputMode
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import unnamed.TabState
import unnamed.toTabState
import unnamed.Router

class CheckoutPaymentMethodsViewModel(
    private val router: Router,
    private val args: CheckoutPaymentMethodsFragment.Args,
    private val getWithdrawalMinAmountUseCase: GetWithdrawalMinAmountUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
) : ViewModel() {

    private val _paymentMethods = MutableStateFlow<TabState>(TabState.Idle)
    val paymentMethods = _paymentMethods.asStateFlow()

    private val _selectedPaymentMethod = MutableStateFlow(PaymentMethod.empty)
    val selectedPaymentMethod = _selectedPaymentMethod.asStateFlow()

    init {
        // The first load passes shouldFetch as false; only fetchPaymentMethods passes true.
        getPaymentMethods(forExpressDelivery = args.isExpressSelected, shouldFetch = false)

        viewModelScope.launch {
            args.selectedMethod?.let { method ->
                _selectedPaymentMethod.emit(method)
            }
        }
    }

    private fun methodSelectedConfirmWithResult(paymentMethod: PaymentMethod) {
        // The result is sent under the key "method" before the screen is closed.
        router.sendResult(paymentMethod, "method")
        router.exit()
    }

    private fun navigateToCheckoutInputBottomSheet(minAmount: Double) {
        // The listener is registered before navigating, so the sheet's result has a receiver. Any
        // result that is not a Double is ignored.
        router.setResultListener("input_result") { result ->
            when (result) {
                is Double -> {
                    onWithdrawalConfirmed(result)
                }
            }
        }
        router.navigateTo(
            ProfileMenuScreens.CommonInputScreen(
                args = CommonInputBottomSheetFragment.Args(
                    mode = InputMode.Withdrawal(minAmount),
                ),
            ),
        )
    }

    private fun onWithdrawalConfirmed(amount: Double) = viewModelScope.launch {
        val method = _selectedPaymentMethod.value
        // If the current selection no longer requires change, the entered amount is dropped and
        // the screen stays open.
        if (!method.withdrawalRequired) return@launch
        methodSelectedConfirmWithResult(method.copy(withdrawalFromAmount = amount))
    }

    fun fetchPaymentMethods() = getPaymentMethods(args.isExpressSelected, shouldFetch = true)

    fun onMethodSelected(method: PaymentMethod) = viewModelScope.launch {
        // A method of type Unknown is ignored entirely: the selection stays as it was and no sheet
        // opens.
        if (method.type != PaymentMethod.Type.Unknown) {
            _selectedPaymentMethod.emit(method)
            // Cash with required change asks for the amount before confirming
            if (method.type == PaymentMethod.Type.Cash && method.withdrawalRequired && method.withdrawalFromAmount == null) {
                // If the minimum-amount call fails, the cash method stays selected but no input
                // sheet is shown.
                getWithdrawalMinAmountUseCase().onSuccess { withdrawalMinAmount ->
                    navigateToCheckoutInputBottomSheet(minAmount = withdrawalMinAmount)
                }
            }
        }
    }

    fun onMethodSelectedConfirm() = viewModelScope.launch {
        // A null preselected method always differs from the current value, so in that case the
        // event is logged.
        if (args.selectedMethod != selectedPaymentMethod.value) {
            ECommerceKit.log(
                event = ECommerceEvent.ChangePaymentType(
                    newPaymentMethod = selectedPaymentMethod.value.specialPaymentMethod(),
                ),
            )
        }
        methodSelectedConfirmWithResult(selectedPaymentMethod.value)
    }

    private fun getPaymentMethods(forExpressDelivery: Boolean, shouldFetch: Boolean) =
        viewModelScope.launch {
            // Loading is set on every call, refreshes included, so observers see it until the use
            // case returns.
            _paymentMethods.value = TabState.Loading
            _paymentMethods.emit(
                getPaymentMethodsUseCase(
                    GetPaymentMethodsUseCase.Params(
                        forExpressDelivery,
                        shouldFetch,
                    ),
                ).toTabState()
            )
        }

}
