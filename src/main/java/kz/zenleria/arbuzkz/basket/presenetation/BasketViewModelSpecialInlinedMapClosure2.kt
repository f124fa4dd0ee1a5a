/*
 * Reorders each product list from source before passing it downstream: collecting wraps the
 * downstream collector, which emits one sorted list for each source list.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.zenleria.arbuzkz.product.entity.Product

// Non-promotional products first
class BasketViewModelSpecialInlinedMapClosure2(val source: Flow<List<Product>>) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        return source.collect(Collector(collector))
    }

    class Collector(val collector: FlowCollector<List<Product>>) : FlowCollector<List<Product>> {
        override suspend fun emit(value: List<Product>) {
            // Sorting on a Boolean puts false before true and is stable, so [A promo, B, C promo]
            // becomes [B, A, C]; a new list is emitted and the source list stays unchanged.
            return collector.emit(value.sortedBy { it.isPromotional })
        }
    }
}
