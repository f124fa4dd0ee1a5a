/*
 * The order details load is exactly one of empty, loading, loaded order or failure.
 */
package unnamed

import kz.zenleria.arbuzkz.order.domain.entity.Order

/** The load state of the order on the order details screen. */
sealed class OrderState {
    object OrderEmpty : OrderState()
    object Loading : OrderState()
    /**
     * Carries the loaded order; OrderError carries the thrown cause.
     */
    data class OrderSuccess(val order: Order) : OrderState()
    data class OrderError(val cause: Throwable) : OrderState()
}
