/*
 * Wraps one card payment as a cloud payment UI event.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment

class CardPayment3DS(
    val payment: CardPayment
) : CloudPaymentUIEvent
