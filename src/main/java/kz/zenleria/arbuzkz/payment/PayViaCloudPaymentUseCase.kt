/*
 * Runs a single card payment as a suspend call by passing all four arguments to the repository's
 * makePayment and returning its Result untouched.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.order.payment.card.data.model.Card
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository

class PayViaCloudPaymentUseCase(private val paymentRepository: PaymentRepository) {

    suspend operator fun invoke(
        paymentType: String,
        paymentId: String,
        publicId: String,
        card: Card,
    ): Result<CardPayment> {
        // The arguments are passed by position, so their order must match makePayment's parameter
        // order.
        return paymentRepository.makePayment(paymentType, paymentId, publicId, card)
    }
}
