/*
 * Declares the local favorites store. It offers an observable flow of favorite items, per-item
 * lookup and toggling wrapped in Result, and replacement of all favorites from a list of ids with
 * a synchronized flag. It also covers clearing and per-product loading markers.
 */
package kz.zenleria.arbuzkz.favorites.domain.repository

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem

interface FavoritesRepository {

    suspend fun getFavoriteItems(): Result<List<FavoriteItem>>
    suspend fun toggleLocalFavoriteStatus(
        product: FavoriteItem
    ): Result<Boolean>

    fun loadingInProgress(productId: String): Boolean

    suspend fun isInFavorites(productId: String): Result<Boolean>


    val favoritesFlow: Flow<List<FavoriteItem>>

   suspend fun updateFavoritesValue(favorites: List<String>, isSynchronized: Boolean)

    suspend fun clearFavorites()

    suspend fun loadingFinished(productId: String)
    suspend fun loadingStarted(productId: String)


}
