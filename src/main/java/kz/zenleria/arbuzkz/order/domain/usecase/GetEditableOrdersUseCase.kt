/*
 * Suspends on the repository's editable-orders request and returns its Result list unchanged.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetEditableOrdersUseCase(private val repository: OrdersRepository) {
    suspend operator fun invoke() = repository.getEditableOrders()
}
