/*
 * Forwards the transaction id and paRes for the 3DS confirmation step to
 * PaymentRepository.confirm3DS and returns its Result as is.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.order.payment.card.data.model.Post3DSData
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository

class Confirm3DSUseCase(private val repository: PaymentRepository) {
    suspend operator fun invoke(paymentType: String, transactionId: String, paRes: String): Result<Post3DSData> =
        repository.confirm3DS(paymentType, transactionId, paRes)
}
