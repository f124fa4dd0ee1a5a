package kz.zenleria.arbuzkz.search.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.F0
import unnamed.Iu1

internal class SearchViewModelProductsFlowClosure : suspend (Iu1, Cart, List<FavoriteItem>) -> Iu1 {

    override suspend fun invoke(
        products: Iu1,
        cart: Cart,
        favorites: List<FavoriteItem>,
    ): Iu1 {
        // A duplicate id in the cart keeps the last entry.
        val basketProducts = cart.products.associateBy { it.id }
        val favoritesProducts = favorites.map { it.productId }

        // The reset must come first: products missing from the cart fall back to their own copy,
        // which would otherwise keep a stale basket state.
        return products
            // Reset the basket state before overlaying the cart contents
            .F0 { product: Product ->
                product.copy(basketState = BasketState.NotInBasket)
            }
            // Prefer the cart's copy of the product and apply the favorite flags
            .F0 { product: Product ->
                val basketProduct = basketProducts[product.id] ?: product

                // Cart entries are taken whole, so their fields override the listed product;
                // favorites default to IDLE when no matching entry exists.
                basketProduct.copy(
                    isFavorite = favoritesProducts.contains(product.id),
                    favoriteState = favorites.firstOrNull { it.productId == product.id }?.state
                        ?: FavoriteState.IDLE,
                )
            }
    }
}
