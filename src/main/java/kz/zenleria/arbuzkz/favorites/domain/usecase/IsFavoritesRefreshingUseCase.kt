/*
 * Reads the remote repository's shared changed flag without suspending; GetFavoriteProductsUseCase
 * sets it to false on each page load.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface

class IsFavoritesRefreshingUseCase(
    private val favoritesAPIRepository: FavoritesAPIRepositoryInterface
) {

    operator fun invoke(): Boolean {
        return favoritesAPIRepository.favoritesChangedValue
    }
}
