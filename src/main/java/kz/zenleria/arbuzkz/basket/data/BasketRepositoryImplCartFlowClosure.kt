/*
 * Marks each cart product as a favorite or not. It returns a copy of the cart in which
 * isInFavorites is true only when the product's id matches the id of some favorite.
 */
package kz.zenleria.arbuzkz.basket.data

import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.data.RoomProduct

internal class BasketRepositoryImplCartFlowClosure : suspend (Cart, List<RoomProduct>) -> Cart {
    override suspend fun invoke(
        cart: Cart,
        favorites: List<kz.zenleria.arbuzkz.favorites.data.RoomProduct>
    ): Cart {
        val favoriteIds = favorites.toSet()
        // An empty favorites list sets isInFavorites to false on every product.
        return cart.copy(products = cart.products.map { product ->
            product.copy(isInFavorites = product.id in favoriteIds.map { it.id })
        })
    }
}
