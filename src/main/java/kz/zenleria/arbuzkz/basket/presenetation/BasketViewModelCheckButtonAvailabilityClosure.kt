/*
 * Decides from the hybrid polygon's first express store whether the basket's checkout button is
 * enabled and whether the order counts as express, writing both results into the view model's
 * state.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore

class BasketViewModelCheckButtonAvailabilityClosure(
    private val hybridPolygon: HybridPolygon,
    private val model: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val expressStore = hybridPolygon.stores.firstOrNull { it.type == PolygonStore.StoreType.EXPRESS }
        if (expressStore == null || !expressStore.isActive) { // express store is missing or inactive
            
            model._checkoutButtonEnabled.value = true
            model._isExpressOrder.value = false
            return
        }
        
        model._isExpressOrder.value = true
        // An active express store enables checkout only when it reports itself available.
        model._checkoutButtonEnabled.value = expressStore.available
    }
}
