/*
 * Asks PaymentRepository.getPayBoxUrl for the PayBox URL of one order and returns the repository's
 * Result unchanged.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository

class GetPayBoxOrderUrlUseCase(private val repository: PaymentRepository) {
    suspend operator fun invoke(orderId: String): Result<PayBoxUrl> = repository.getPayBoxUrl(orderId)
}
