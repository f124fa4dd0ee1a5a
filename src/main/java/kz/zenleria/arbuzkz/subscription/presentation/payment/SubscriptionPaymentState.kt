/*
 * Payment flow states: idle, a new card chosen with its payment id, success, or an error carrying
 * the exception.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

sealed class SubscriptionPaymentState {
    data object Idle : SubscriptionPaymentState()

    class NewCardSelected(val paymentId: String) : SubscriptionPaymentState()

    data object PaymentSuccess : SubscriptionPaymentState()

    class Error(val cause: Exception) : SubscriptionPaymentState()
}
