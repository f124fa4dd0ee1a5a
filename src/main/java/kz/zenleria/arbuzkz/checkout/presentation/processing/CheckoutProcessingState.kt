/*
 * States of checkout processing: confirming and saved-card payment in progress, or their failures,
 * where a saved-card failure keeps the OrderInfo alongside the exception.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo

sealed interface CheckoutProcessingState {
    object CheckoutConfirm : CheckoutProcessingState

    class CheckoutFailed(val cause: Exception) : CheckoutProcessingState

    object SavedCardPayment : CheckoutProcessingState

    class SavedCardPaymentFailed(
        val cause: Exception,
        val orderInfo: OrderInfo,
    ) : CheckoutProcessingState
}
