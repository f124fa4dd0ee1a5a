/*
 * Returns the local repository's favorites flow as is, without suspending; each emission is a
 * whole List of FavoriteItem.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository

class GetFavoritesFlowUseCase(
    private val favoritesRepository: FavoritesRepository
) {
   operator fun invoke(): Flow<List<FavoriteItem>> {
        return favoritesRepository.favoritesFlow
    }
}
