/*
 * Event carrying an orderId and cardType; as a plain class, it compares by identity.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType

class OrderCardPaymentSuccess(
    val cardType: CardType,
    val orderId: String
) : CloudPaymentUIEvent
