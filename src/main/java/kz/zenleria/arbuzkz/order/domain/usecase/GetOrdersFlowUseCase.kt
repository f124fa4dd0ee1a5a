/*
 * Passes the repository's orders flow straight through, with no filtering or mapping added here.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrdersFlowUseCase(private val repository: OrdersRepository) {

    operator fun invoke() = repository.loadOrdersFlow()
}
