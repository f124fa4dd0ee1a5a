/*
 * Merges a page of search results with the current cart and favorites list. Each product first
 * loses its basket state. It is then swapped for the cart's copy when one exists, and its favorite
 * fields are set from the favorites list.
 */
package kz.zenleria.arbuzkz.search.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product
import androidx.paging.PagingData
import androidx.paging.map

internal class SearchViewModelProductsFlowClosure : suspend (PagingData<Product>, Cart?, List<FavoriteItem>) -> PagingData<Product> {

    override suspend fun invoke(
        products: PagingData<Product>,
        cart: Cart?,
        favorites: List<FavoriteItem>,
    ): PagingData<Product> {
        // A null cart gives an empty map, so every product stays NotInBasket; with duplicate ids,
        // the last cart entry wins.
        val basketProducts = cart?.products.orEmpty().associateBy { it.id }
        val favoritesProducts = favorites.map { it.productId }

        return products
            // Reset the basket state before overlaying the cart contents
            .map { product: Product ->
                product.copy(basketState = BasketState.NotInBasket)
            }
            // Prefer the cart's copy of the product and apply the favorite flags
            .map { product: Product ->
                val basketProduct = basketProducts[product.id] ?: product

                // A cart hit replaces the paged product and all its fields, and only the favorite
                // fields are overwritten. A product with no matching FavoriteItem gets
                // isInFavorites false and state IDLE.
                basketProduct.copy(
                    isInFavorites = favoritesProducts.contains(product.id),
                    favoriteState = favorites.firstOrNull { it.productId == product.id }?.state
                        ?: FavoriteState.IDLE,
                )
            }
    }
}
