/*
 * Wraps a single card payment: it forwards the payment type, ids, card and promo code to
 * PaymentRepository.makePayment and returns that Result unchanged.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository

class CardPaymentUseCase(private val repository: PaymentRepository) {
    suspend operator fun invoke(
        paymentType: String,
        paymentId: String,
        publicId: String,
        card: Card,
        promocode: String
    ): Result<CardPayment> = repository.makePayment(paymentType, paymentId, publicId, card, promocode)
}
