package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.product.entity.Product

// Passes on only the products that are unavailable
class BasketViewModelSpecialInlinedMapClosure3x2(val collector: FlowCollector<List<Product>>) : FlowCollector<List<Product>> {
    override suspend fun emit(value: List<Product>) {
        // Every list is forwarded even when the filter leaves nothing, so collectors may receive
        // empty lists.
        return collector.emit(value.filter { it.basketState is BasketState.Unavailable })
    }
}
