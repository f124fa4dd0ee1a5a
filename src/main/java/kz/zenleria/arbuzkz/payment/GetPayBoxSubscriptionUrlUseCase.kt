/*
 * Requests a PayBox URL for a subscription plus promo code through the two-argument getPayBoxUrl
 * call and returns the repository's Result untouched.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.order.payment.card.data.network.PaymentRepository

class GetPayBoxSubscriptionUrlUseCase(private val repository: PaymentRepository) {
    suspend operator fun invoke(subscriptionId: String, promocode: String): Result<PayBoxUrl> =
        repository.getPayBoxUrl(subscriptionId, promocode)
}
