/*
 * Branches on the chosen payment method's type to buy with a saved card, open new-card entry,
 * switch to courier card or hand off to a separate app, then logs the payment-type edit. Types not
 * listed fall into the empty else branch, so they only produce the log event.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod

internal class OrderDetailsPaymentViewModelOnPayClickedClosure(
    private val paymentMethod: PaymentMethod,
    private val viewModel: OrderDetailsPaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when(paymentMethod.type) {
            PaymentMethod.Type.QuasaVia, PaymentMethod.Type.PayBox -> {
                // For these two types a saved card is charged directly, and without one the user
                // is sent to enter a new card.
                paymentMethod.savedCard?.also { viewModel.purchase(card = it) } ?: viewModel.navigateToNewCardPayment()
            }
            PaymentMethod.Type.NewCard -> viewModel.navigateToNewCardPayment()
            PaymentMethod.Type.CardCourier -> viewModel.switchToCourierCard()
            PaymentMethod.Type.Freedom -> viewModel.navigateToFreedomSuperApp()
            else -> {}
        }

        // Logged after every branch, tagged with the view model's source argument and the type's
        // value.
        ECommerceKit.log(event = ECommerceEvent.EditPaymentType(
            source = viewModel.args.source,
            paymentMethod = paymentMethod.type.value
        ))
    }
}
