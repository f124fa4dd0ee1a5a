/*
 * Cloud payment UI event holding an error message, which may be null.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

class CardPaymentError(
    val message: String?
) : CloudPaymentUIEvent
