/*
 * Fetches order details for an order id, choosing which repository call to make by a remote config
 * flag.
 */
package kz.zenleria.arbuzkz.order.domain.usecase

import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrderDetailsUseCase(private val repository: OrdersRepository) {

    suspend operator fun invoke(orderId: String) =
        if (RemoteConfig.getBoolean(RemoteConfig.Key.FreshOrderDetailsEnabled).not()) {
            repository.getOrderDetailsOld(orderId)
        } else {
            repository.getOrderDetails(orderId)
        }
}
