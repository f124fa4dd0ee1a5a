/*
 * Turns each cart emission into the basket state of the product whose id equals
 * model.args.productId, and passes that state to the wrapped collector.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart

class BasketStateFlowCollector(
    private val collector: FlowCollector<BasketState>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<Cart?> {

    override suspend fun emit(value: Cart?,) {
        // A null cart, an empty product list or no matching id all give BasketState.NotInBasket.
        val state = value?.products.orEmpty()
            .find { it.id == model.args.productId }
            ?.basketState
            ?: BasketState.NotInBasket
        collector.emit(state)
    }
}
