/*
 * Collector adapter that treats each incoming value as a product list and forwards a filtered copy
 * of it to the wrapped collector, one emission per value.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.product.entity.Product

// Passes on only the products that are unavailable
class BasketViewModelSpecialInlinedMapClosure3x2(val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-list value throws at this cast, before anything is emitted.
        value as List<Product>
        return collector.emit(value.filter { it.basketState is BasketState.Unavailable })
    }
}
