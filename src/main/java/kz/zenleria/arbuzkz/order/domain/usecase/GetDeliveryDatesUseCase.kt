/*
 * Returns the repository's Result of ShippingDate list for one order without changing it.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetDeliveryDatesUseCase(private val ordersRepository: OrdersRepository) {

    suspend operator fun invoke(orderId: String) = ordersRepository.getDeliveryDates(orderId)

}
