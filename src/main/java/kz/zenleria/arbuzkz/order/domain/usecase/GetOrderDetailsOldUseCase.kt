/*
 * Fetches order details for an order id through the repository's getOrderDetailsOld call and
 * returns whatever it yields.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrderDetailsOldUseCase(private val repository: OrdersRepository) {

    suspend operator fun invoke(orderId: String) = repository.getOrderDetailsOld(orderId)
}
