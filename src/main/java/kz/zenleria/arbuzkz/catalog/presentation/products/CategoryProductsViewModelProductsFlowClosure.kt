/*
 * Merges the current cart and favorites into each page of catalog products and returns a new
 * PagingData. Every product is first reset to NotInBasket, then replaced by its cart copy when the
 * cart holds the same id.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product
import androidx.paging.PagingData
import androidx.paging.map

class CategoryProductsViewModelProductsFlowClosure :
    suspend (PagingData<Product>, Cart?, List<FavoriteItem>) -> PagingData<Product> {
    override suspend fun invoke(
        pagedProducts: PagingData<Product>,
        cart: Cart?,
        list: List<FavoriteItem>
    ): PagingData<Product> {
        // A null cart gives an empty map, so every product stays NotInBasket; with duplicate ids
        // the last cart entry wins.
        val basketProducts = cart?.products.orEmpty().associateBy { it.id }
        val favoritesProducts = list.map { it.productId }

        return pagedProducts
            // Reset the basket state before the current cart is merged in
            .map { product ->
                product.copy(
                    basketState = BasketState.NotInBasket
                )
            }
            .map { product ->
                val basketProduct = basketProducts[product.id] ?: product
                val isFavorite = favoritesProducts.contains(product.id)
                val catalogName = product.catalogName
                val favoriteState = list.find { it.productId == product.id }?.state ?: FavoriteState.IDLE
                // A product with id 5 found in the cart takes the cart's fields, including its
                // basket state, but keeps the paged item's catalog name; a product absent from
                // favorites gets IDLE.
                basketProduct.copy(
                    catalogName = catalogName,
                    isInFavorites = isFavorite,
                    favoriteState = favoriteState
                )
            }
    }
}
