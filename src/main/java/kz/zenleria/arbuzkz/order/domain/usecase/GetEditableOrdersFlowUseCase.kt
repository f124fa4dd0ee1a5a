/*
 * Exposes the repository's local StateFlow of editable orders; it does not suspend, so it can be
 * called outside a coroutine.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetEditableOrdersFlowUseCase(private val ordersRepository: OrdersRepository) {
    operator fun invoke() = ordersRepository.getEditableOrdersLocalFlow()
}
