/*
 * Rebuilds frequent-products tab content from the current cart and favourites, passing any
 * non-Content state through. No product is filtered out. Each one is reset to NotInBasket, swapped
 * for the cart's entry with the same id when present, and then marked with whether its id is in
 * the favourites list and with that entry's state or IDLE.
 */
package kz.zenleria.arbuzkz.favorites.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.TabState
import unnamed.toComparableProductList

internal class FavoritesViewModelFrequentProductsFlowClosure :
    suspend (TabState, Cart?, List<FavoriteItem>) -> TabState {

    override suspend fun invoke(
        currentState: TabState,
        cart: Cart?,
        favouriteProducts: List<FavoriteItem>
    ): TabState {
        return when (currentState) {
            is TabState.Content -> {
                val localCartProducts = cart?.products.orEmpty().associateBy { it.id }
                val favouriteProductsId = favouriteProducts.map { it.productId }
                // Generics are erased, so this cast only checks for Iterable. A payload holding
                // non-Product elements fails later, when elements are read.
                val data = currentState.data as Iterable<Product>
                // Drop basket state before merging with the current cart
                val strippedFavouritesProducts = data
                    .map { product -> product.copy(basketState = BasketState.NotInBasket) }
                val updatedFavourites = strippedFavouritesProducts.map { product ->
                    val productFromBasket = localCartProducts[product.id]
                    // Example: with product 7 in the cart at quantity 2, the cart's copy is kept;
                    // products absent from the cart stay NotInBasket.
                    val mergedProduct = productFromBasket ?: product
                    mergedProduct.copy(
                        isInFavorites = product.id in favouriteProductsId,
                        favoriteState = favouriteProducts.find { it.productId == product.id }?.state
                            ?: FavoriteState.IDLE
                    )
                }

                // The list is wrapped directly as tab content, with no Favorites container around
                // it.
                TabState.Content(updatedFavourites.toComparableProductList())
            }

            else -> currentState
        }
    }
}
