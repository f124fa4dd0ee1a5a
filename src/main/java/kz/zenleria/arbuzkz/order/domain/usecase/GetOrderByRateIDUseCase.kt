/*
 * Looks up an order by its rate id by passing it to the repository and returning the repository's
 * Result unchanged.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrderByRateIDUseCase(private val repository: OrdersRepository) {
    suspend operator fun invoke(rateId: String): Result<Order> = repository.getOrderByRate(rateId)
}
