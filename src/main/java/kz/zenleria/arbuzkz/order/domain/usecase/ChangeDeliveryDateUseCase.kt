/*
 * Passes an order id and the chosen ChangedDeliveryDate straight to the repository, returning the
 * repository's Result of Order as is.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.entity.ChangedDeliveryDate
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class ChangeDeliveryDateUseCase(private val ordersRepository: OrdersRepository) {
    suspend operator fun invoke(orderId: String, changedDate: ChangedDeliveryDate) =
        ordersRepository.changeDeliveryDate(orderId, changedDate)
}
