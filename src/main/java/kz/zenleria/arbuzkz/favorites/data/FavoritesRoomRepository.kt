/*
 * Stores favorites through a Room DAO and exposes them as a flow merged with an in-memory list of
 * product ids whose change is in progress. Callers wrap a change in loadingStarted and
 * loadingFinished, and each call publishes a copy of that list so the merged flow emits again.
 * Toggling, listing and lookups run inside apiCall and return Result, while updateFavoritesValue
 * replaces the stored set with a given id list.
 */
package kz.zenleria.arbuzkz.favorites.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.favorites.mappers.FavoriteItemMapper
import unnamed.ApiCallHandler

class FavoritesRoomRepository(
    private val favoriteItemMapper: FavoriteItemMapper,
    favoritesDatabase: FavoritesDatabase
) : FavoritesRepository, ApiCallHandler {

    private val favoritesDao = favoritesDatabase.favoritesDao()

    /**
     * Holds the in-progress ids, and loadingInProgress reads this list rather than the flow; an id
     * started twice stays here until it has been finished twice, since remove drops one entry.
     */
    private val currentLoadingItems = mutableListOf<String>()
    private val loadingFavoriteStateFlow = MutableStateFlow<List<String>>(emptyList())

    // Продукты в процессе загрузки получают статус LOADING; загружаемые, но ещё не сохранённые, добавляются в начало списка
    override val favoritesFlow: Flow<List<FavoriteItem>> =
        combine(
            favoritesDao.getFavoritesFlow(),
            loadingFavoriteStateFlow
        ) { favorites, favoriteInProgressList ->

            val updatedFavoriteInProgressList = favoriteInProgressList.toMutableList()

            // A stored product whose id is loading uses up that id; for example, stored [a, b]
            // with loading [b, c] marks b as LOADING and leaves [c].
            val synchronizedFavorites = favorites.map { product ->

                val productInSync =
                    updatedFavoriteInProgressList.find { it == product.id }

                if (productInSync == null) {
                    favoriteItemMapper.toFavoriteDomainItem(product)
                } else {
                    // Removing the matched id keeps it from also becoming an unsaved placeholder
                    // below.
                    updatedFavoriteInProgressList.remove(productInSync)
                    favoriteItemMapper.toFavoriteDomainItem(
                        product = product,
                        state = FavoriteState.LOADING
                    )
                }
            }

            val favoritesInProgress = updatedFavoriteInProgressList.map { productId ->
                FavoriteItem(
                    productId = productId,
                    isSynchronized = false,
                    state = FavoriteState.LOADING
                )
            }
            // Placeholders come first, so the example gives [c, a, b], with c and b LOADING.
            favoritesInProgress + synchronizedFavorites
        }

    override suspend fun loadingStarted(productId: String) {
        currentLoadingItems.add(productId)
        // A fresh copy is needed because StateFlow ignores a value equal to the current one, and
        // the same mutated list would be equal to itself.
        loadingFavoriteStateFlow.value = currentLoadingItems.toList()
    }

    override suspend fun loadingFinished(productId: String) {
        currentLoadingItems.remove(productId)
        loadingFavoriteStateFlow.value = currentLoadingItems.toList()
    }

    override fun loadingInProgress(productId: String): Boolean =
        currentLoadingItems.contains(productId)

    override suspend fun toggleLocalFavoriteStatus(product: FavoriteItem): Result<Boolean> =
        apiCall {
            val currentStatus = favoritesDao.isInFavorites(product.productId)
            // The returned Boolean is the new status: false after deleting a found row, true after
            // inserting.
            if (currentStatus != null) {
                favoritesDao.delete(currentStatus)
                false
            } else {
                favoritesDao.insert(favoriteItemMapper.toFavoriteDataItem(product))
                true
            }
        }

    override suspend fun updateFavoritesValue(favorites: List<String>, isSynchronized: Boolean) {
        // Rows missing from the given list are removed, so an empty list clears every stored row.
        val productsToRemoveFromFavorites =
            favoritesDao.getFavorites().filter { favorites.contains(it.id).not() }
        val productsToAddToFavorites = favorites.map { RoomProduct(id = it, isSynchronized = isSynchronized) }
        favoritesDao.updateFavorites(productsToAddToFavorites)
        favoritesDao.deleteFavorites(productsToRemoveFromFavorites)
    }

    override suspend fun getFavoriteItems(): Result<List<FavoriteItem>> =
        apiCall {
            favoritesDao.getFavorites().map(favoriteItemMapper::toFavoriteDomainItem)
        }

    override suspend fun clearFavorites() {
        favoritesDao.clearFavorites()
    }

    override suspend fun isInFavorites(productId: String): Result<Boolean> =
        apiCall {
            favoritesDao.isInFavorites(productId) != null
        }

}
