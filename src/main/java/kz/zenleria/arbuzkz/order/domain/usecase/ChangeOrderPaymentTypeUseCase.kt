/*
 * Delegates an order's payment type change to the repository, returning its Boolean Result
 * unchanged.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class ChangeOrderPaymentTypeUseCase(private val ordersRepository: OrdersRepository) {
    suspend operator fun invoke(orderId: String) = ordersRepository.changePaymentType(orderId)
}
