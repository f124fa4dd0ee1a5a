/*
 * Merges cart and favorites into a page of products: invoke takes paging data, an optional cart
 * and a favorites list, and returns the page passed through two per-product mapping stages.
 */
package kz.zenleria.arbuzkz.collection.presentation

import androidx.paging.PagingData
import androidx.paging.map
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.product.entity.Product

internal class CollectionViewModelProductsFlowClosure :
    suspend (PagingData<Product>, Cart?, List<FavoriteItem>) -> PagingData<Product> {
    override suspend fun invoke(flow: PagingData<Product>, cart: Cart?, favorites: List<FavoriteItem>): PagingData<Product> {
        // A null cart yields an empty map, and for duplicate product ids associateBy keeps the
        // last one.
        val productsById = cart?.products.orEmpty().associateBy { it.id }
        val productIds = favorites.map { it.productId }
        val stage1 = CollectionViewModelProductsFlowClosure1x1()
        val stage2 = CollectionViewModelProductsFlowClosure1x2(productsById, productIds, favorites)
        return flow.map { stage1(it) }.map { stage2(it) }
    }
}
