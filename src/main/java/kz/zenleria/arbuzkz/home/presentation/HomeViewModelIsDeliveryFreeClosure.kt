/*
 * Decides free delivery from a cart and a polygon. It returns false when no store is marked
 * isNearbyPolygon. Otherwise it returns true only when the first such store is active and
 * remainingSumTillFree is zero or below.
 */
package kz.zenleria.arbuzkz.home.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

internal class HomeViewModelIsDeliveryFreeClosure : suspend (Cart, HybridPolygon) -> Boolean {

    override suspend fun invoke(
        cart: Cart,
        polygon: HybridPolygon
    ): Boolean {
        val store = polygon.stores.firstOrNull { it.isNearbyPolygon } ?: return false
        return store.isActive &&
            cart.remainingSumTillFree <= 0.0
    }
}
