/*
 * Sealed hierarchy of payment screen actions; card navigation carries the payment id.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

sealed class SubscriptionPaymentAction {

    class NavigateToQuasaViaCardFragment(
        val paymentId: String,
    ) : SubscriptionPaymentAction()
}
