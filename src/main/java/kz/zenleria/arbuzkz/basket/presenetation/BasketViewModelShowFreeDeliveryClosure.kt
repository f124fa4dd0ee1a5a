package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

internal class BasketViewModelShowFreeDeliveryClosure : suspend (Cart, HybridPolygon?) -> Boolean {
    // Free delivery is shown only while some sum is still missing, the cart has products
    // and the polygon either has nearby delivery active or is not a hybrid one
    override suspend fun invoke(cart: Cart, polygon: HybridPolygon?): Boolean {
        // A null polygon always yields false; a hybrid polygon needs nearby delivery active, and a
        // remaining sum of zero hides it.
        return cart.remainingSumTillFree > 0 && cart.products.isNotEmpty() && ((polygon != null && polygon.isNearbyDeliveryActive()) || (polygon != null && polygon.isHybridPolygon == false))
    }
}
