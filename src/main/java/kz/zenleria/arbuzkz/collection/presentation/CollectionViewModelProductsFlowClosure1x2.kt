/*
 * Maps each paged product against a snapshot of basket entries keyed by product id and against the
 * favorites lists.
 */
package kz.zenleria.arbuzkz.collection.presentation

import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product

// Prefers the basket's copy of a product and applies its favorite flag and state.
internal class CollectionViewModelProductsFlowClosure1x2(
    private val basketProducts: Map<String, Product>,
    private val favoritesProducts: List<String>,
    private val favorites: List<FavoriteItem>,
) : suspend (Product) -> Product {
    override suspend fun invoke(product: Product): Product {
        // Both lookups use the paged product's id. Favorite fields never come from the basket
        // copy, and they default to FavoriteState.IDLE when no item matches.
        val basketProduct = basketProducts[product.id]
        return (basketProduct ?: product).copy(
            isInFavorites = favoritesProducts.contains(product.id),
            favoriteState = favorites.firstOrNull { it.productId == product.id }?.state ?: FavoriteState.IDLE
        )
    }
}
