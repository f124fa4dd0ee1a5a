package kz.zenleria.arbuzkz.collection.presentation

import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import unnamed.Iu1
import unnamed.zw2

/**
 * Combines a product flow with the current cart and favorites, mapping the flow twice: first
 * through a fixed stage, then through a stage given the lookups below.
 */
internal class CollectionViewModelProductsFlowClosure : suspend (Iu1, Cart, List<FavoriteItem>) -> Iu1 {
    override suspend fun invoke(flow: Iu1, cart: Cart, favorites: List<FavoriteItem>): Iu1 {
        // Keyed by product id; if the cart holds duplicate ids, the last product with that id
        // wins.
        val productsById = cart.products.associateBy { it.id }
        // Keeps the order and any duplicates of the favorites list.
        val productIds = favorites.map { it.productId }
        return zw2.F0(
            zw2.F0(flow, CollectionViewModelProductsFlowClosure1x1()),
            CollectionViewModelProductsFlowClosure1x2(productsById, productIds, favorites)
        )
    }
}
