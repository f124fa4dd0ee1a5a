/*
 * Declares the remote favorites operations, each wrapped in a Result: fetching favorite ids,
 * sending actions keyed by string id, and paging favorite products.
 */
package kz.zenleria.arbuzkz.favorites.domain.repository

import kz.zenleria.arbuzkz.favorites.domain.entity.FavoritesAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.repository.ProductListRepository

interface FavoritesAPIRepositoryInterface: ProductListRepository {

    suspend fun getRemoteFavoriteItemIds(): Result<List<String>>

    suspend fun toggleRemoteFavoriteStatus(products: Map<String, FavoritesAction>): Result<Unit>

    suspend fun getPagedProducts(itemCount: Int, limit: Int): Result<List<Product>>

    /**
     * This flag is shared state: GetFavoriteProductsUseCase sets it to false and
     * IsFavoritesRefreshingUseCase reads it.
     */
    var favoritesChangedValue: Boolean

}
