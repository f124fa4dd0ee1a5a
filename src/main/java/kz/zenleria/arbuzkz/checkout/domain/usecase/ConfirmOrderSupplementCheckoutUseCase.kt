/*
 * Confirms a supplement to an existing order. It reads the order count, then builds the request
 * from the local basket's cart id and confirms against orderId. The basket is invalidated only
 * when every step succeeds.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class ConfirmOrderSupplementCheckoutUseCase(
    private val basketRepository: BasketRepository,
    private val checkoutRepository: CheckoutRepository,
    private val orderRepository: OrdersRepository,
) {

    suspend operator fun invoke(orderId: String): Result<CheckoutConfirmation> {
        // A failed count is not fatal: it becomes a null orderNumber and confirmation still
        // proceeds.
        val orderNumber = orderRepository.getOrderCount().getOrNull()

        // A failed local basket skips the confirm call. Inside mapCatching, getOrThrow rethrows a
        // confirmation failure, and mapCatching wraps it back into the returned Result.
        return basketRepository.basketLocal.mapCatching { cart ->
            checkoutRepository.confirmCheckout(
                orderId = orderId,
                request = OrderSupplementCheckoutRequest(cartId = cart.id),
                orderNumber = orderNumber,
            ).getOrThrow()
        }.onSuccess {
            basketRepository.invalidate()
        }
    }

}
