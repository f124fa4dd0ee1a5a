/*
 * Exposes the repository's last-order lookup as a callable use case.
 */
package kz.zenleria.arbuzkz.profile.menu.domain

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetLastOrderUseCase(
    private val ordersRepository: OrdersRepository
) {

    /**
     * Returns the repository's Result unchanged, so callers handle failure through it.
     */
    suspend operator fun invoke(): Result<Order> {
        return ordersRepository.getLastOrder()
    }
}
