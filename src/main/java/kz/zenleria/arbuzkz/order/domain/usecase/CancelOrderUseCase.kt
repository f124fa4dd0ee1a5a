/*
 * Forwards an order cancellation to the repository and returns its Result of Order unchanged.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class CancelOrderUseCase(private val repository: OrdersRepository) {
    suspend operator fun invoke(orderId: String) = repository.cancelOrder(orderId)
}
