/*
 * Builds the order-supplement checkout from the editable orders in the orders repository and a sum
 * breakdown of the locally held basket. Every step runs inside runCatching, so any thrown error
 * becomes a failed Result.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderSupplementCheckout
import kz.zenleria.arbuzkz.common.presentation.sum.Sumbreakdown
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository

class GetOrderSupplementCheckoutUseCase(
    private val basketRepository: BasketRepository,
    private val ordersRepository: OrdersRepository,
) {
    suspend operator fun invoke(): Result<OrderSupplementCheckout> = runCatching {
        val editableOrders = ordersRepository.getEditableOrders().getOrThrow()
        // An empty list fails the result with NoEditableOrdersException before the basket is read.
        if (editableOrders.isEmpty()) throw NoEditableOrdersException()

        val basket = basketRepository.basketLocal.getOrThrow()
        OrderSupplementCheckout(
            orders = editableOrders.map { it.order },
            sumBreakdown = Sumbreakdown.CheckoutOrderSupplement(
                totalSum = basket.productsCost,
                bonusAccrual = basket.bonusAccrual ?: 0.0,
                hasAlcohol = basket.hasAlcohol,
            ),
        )
    }
}
