/*
 * Merges a tab's product list with the current cart and favorites, returning a new Success state
 * where each product carries up-to-date basket and favorite fields; any other tab state is
 * returned unchanged.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.TabState

internal class FrequentProductsViewModelProductsFlowClosure :
    suspend (TabState, Cart?, List<FavoriteItem>) -> TabState {
    override suspend fun invoke(
        state: TabState,
        cart: Cart?,
        favorites: List<FavoriteItem>,
    ): TabState {
        if (state !is TabState.Success) return state
        @Suppress("UNCHECKED_CAST")
        val products = state.data as List<Product>
        // A null cart yields an empty map, so every product stays NotInBasket; for duplicate ids
        // the last cart entry wins.
        val cartMap = cart?.products.orEmpty().associateBy { it.id }
        val favoritesIds = favorites.map { it.productId }

        // Reset basket state first, then overlay the cart's version of each product and its favorite flags.
        return TabState.Success(
                products
                    .map { it.copy(basketState = BasketState.NotInBasket) }
                    .map { product ->
                        val basketProducts = cartMap[product.id] ?: product
                        // Example: product 7 found in the cart is replaced by the cart's copy, and
                        // only its favorite fields then come from the favorites list, defaulting
                        // to IDLE.
                        basketProducts.copy(
                            isInFavorites = favoritesIds.contains(product.id),
                            favoriteState = favorites.find { it.productId == product.id }?.state ?: FavoriteState.IDLE,
                        )
                    },
        )
    }
}
