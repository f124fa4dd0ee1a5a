/*
 * Sealed set of one-off outcomes of checkout processing, where the payloads carry the order and,
 * for a saved-card payment, also the card type, while Idle carries nothing.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType

sealed class CheckoutProcessingEvent {
    object CheckoutConfirmed : CheckoutProcessingEvent()

    class SavedCardPaymentSuccess(val cardType: CardType, val orderInfo: OrderInfo) : CheckoutProcessingEvent()

    class OpenWebPayment(val orderInfo: OrderInfo) : CheckoutProcessingEvent()

    object Idle : CheckoutProcessingEvent()
}
