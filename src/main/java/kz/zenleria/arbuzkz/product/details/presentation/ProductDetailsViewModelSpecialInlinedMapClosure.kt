package kz.zenleria.arbuzkz.product.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart

// Maps the cart to the basket state of the product shown on the details screen.
class ProductDetailsViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<Cart?>,
    private val model: ProductDetailsViewModel,
) : Flow<BasketState> {

    /**
     * Cold flow: each collect starts a new upstream collection, and every cart emitted yields
     * exactly one basket state downstream.
     */
    override suspend fun collect(collector: FlowCollector<BasketState>) {
        upstream.collect(BasketStateFlowCollector(collector, model),)
    }
}
