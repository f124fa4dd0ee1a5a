/*
 * Returns the orders repository's order count Result, failures included, without change.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrderCountUseCase (
    private val orderRepository: OrdersRepository,
)
{
    suspend operator fun invoke(): Result<Int> {
        return orderRepository.getOrderCount()
    }
}
