/*
 * Reads the favorite items from the local repository in a single suspending call and returns its
 * Result unchanged.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository

class GetLocalFavoriteItemsUseCase(
    private val favoritesRepository: FavoritesRepository
) {
   suspend operator fun invoke(): Result<List<FavoriteItem>> {
        return favoritesRepository.getFavoriteItems()
    }
}
