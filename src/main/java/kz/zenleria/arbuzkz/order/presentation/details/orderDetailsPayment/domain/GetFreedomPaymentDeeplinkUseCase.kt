/*
 * Fetches the payment deeplink for an order id by delegating to OrdersRepository; the suspending
 * call returns the repository's Result unchanged, success or failure.
 */
package kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.domain

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository
import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.data.model.ApiFreedomPaymentDeeplink
import unnamed.BaseUseCase

class GetFreedomPaymentDeeplinkUseCase(private val repository: OrdersRepository) : BaseUseCase() {
    suspend operator fun invoke(orderId: String): Result<ApiFreedomPaymentDeeplink> {
        return repository.getFreedomPaymentDeeplink(orderId)
    }
}
