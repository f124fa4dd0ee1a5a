/*
 * Delivery is free only when the cart's remaining sum till free is zero or below and the location
 * is not outside the free zone.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.basket.domain.entity.Cart

class BasketViewModelIsDeliveryFreeClosure : suspend (Cart, Boolean) -> Boolean {

    override suspend fun invoke(cart: Cart, isDeliveryLocationOutsideFreeZone: Boolean): Boolean {
        return cart.remainingSumTillFree <= 0.0 && !isDeliveryLocationOutsideFreeZone
    }
}
