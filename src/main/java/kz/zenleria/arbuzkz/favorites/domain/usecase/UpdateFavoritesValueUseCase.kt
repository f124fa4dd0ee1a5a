package kz.zenleria.arbuzkz.favorites.domain.usecase

import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository

class UpdateFavoritesValueUseCase(
    private val favoritesRepository: FavoritesRepository
) {
    /**
     * isSynchronized is passed on unchanged, so the repository decides how it is used.
     */
    suspend operator fun invoke(favorites: List<String>, isSynchronized: Boolean) {
        favoritesRepository.updateFavoritesValue(favorites, isSynchronized = isSynchronized)
    }
}
