/*
 * Reorders each emitted product list for downstream, dropping products whose basket state is
 * neither InBasket nor Changed and keeping each group's order; for example, [A Changed, B
 * InBasket, C other] becomes [B, A].
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.product.entity.Product

class BasketViewModelMap4Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a List throws ClassCastException here and ends the collection.
        val list = value as List<Product>
        val mySelectedProducts =
            list.filter { product ->
                product.basketState is BasketState.Changed
            }
        val inBasket = list.filter { product ->
            product.basketState is BasketState.InBasket
        }
        // Products already in the basket come first, then the changed ones
        downstream.emit(inBasket + mySelectedProducts)
    }
}
