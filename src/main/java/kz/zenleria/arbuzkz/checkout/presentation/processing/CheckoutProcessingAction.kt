/*
 * Defines the actions the checkout-processing screen can request, as a sealed set where two are
 * plain objects and the rest carry the OrderInfo that the next screen or payment step works on.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo

sealed class CheckoutProcessingAction {
    object ConfirmCheckout : CheckoutProcessingAction()
    data object OnBackPressed : CheckoutProcessingAction()
    class NavigateToMCSonicScreen(val orderInfo: OrderInfo) : CheckoutProcessingAction()
    class PayWithCard(val orderInfo: OrderInfo) : CheckoutProcessingAction()

    class NavigateToWebPaymentScreen(val orderInfo: OrderInfo) : CheckoutProcessingAction()

    class NavigateToOrderOperationSuccessScreen(val orderInfo: OrderInfo) :
        CheckoutProcessingAction()

}
