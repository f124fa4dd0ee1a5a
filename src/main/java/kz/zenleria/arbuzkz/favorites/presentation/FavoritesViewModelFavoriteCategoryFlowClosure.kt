/*
 * Recomputes favourites tab content from the latest cart and favourites list; any non-Content tab
 * state passes through untouched. Products missing from the favourites list are dropped. The rest
 * are reset to NotInBasket, then replaced by the cart's product with the same id when there is
 * one. Each product is then marked with its favourite state (IDLE by default), and the result is
 * rebuilt as a comparable list inside a copy of the Favorites data.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import unnamed.TabState
import unnamed.toComparableProductList

internal class FavoritesViewModelFavoriteCategoryFlowClosure :
    suspend (TabState, Cart?, List<FavoriteItem>) -> TabState {

    override suspend fun invoke(
        currentState: TabState,
        cart: Cart?,
        favouriteProducts: List<FavoriteItem>
    ): TabState {
        if (currentState is TabState.Content) {
            // The Content payload is cast to Favorites; any other payload type throws
            // ClassCastException here.
            val data = currentState.data as Favorites
            // A null cart or null products list gives an empty map, so every product stays
            // NotInBasket. With duplicate cart ids, the last entry wins.
            val localCartProducts = cart?.products.orEmpty().associateBy { it.id }
            val productsId = favouriteProducts.map { it.productId }
            // Keep only products that are still favourites and drop their basket state
            val strippedFavouritesProducts = data.products
                .filter { it.id in productsId }
                .map { it.copy(basketState = BasketState.NotInBasket) }
            val updatedFavourites = strippedFavouritesProducts.map { product ->
                val productFromBasket = localCartProducts[product.id]
                // The whole cart product replaces the favourite, not only its basket state. For
                // example, favourites [A, B] with A in the cart yields the cart's A plus B as
                // NotInBasket.
                val mergedProduct = productFromBasket ?: product
                mergedProduct.copy(
                    isInFavorites = product.id in productsId,
                    favoriteState = favouriteProducts.find { it.productId == product.id }?.state
                        ?: FavoriteState.IDLE
                )
            }

            val updatedData = data.copy(products = updatedFavourites.toComparableProductList())

            return TabState.Content(updatedData)
        }
        return currentState
    }
}
