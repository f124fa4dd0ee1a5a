/*
 * Asks the remote repository for the ids of favorite items and returns its Result unchanged, so
 * failures stay inside it.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface

class FetchFavoritesUseCase(
    private val favoritesApiRepository: FavoritesAPIRepositoryInterface
) {
    suspend operator fun invoke(): Result<List<String>> {
        return favoritesApiRepository.getRemoteFavoriteItemIds()
    }
}
