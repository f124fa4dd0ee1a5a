package kz.zenleria.arbuzkz.favorites.domain.usecase

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository

class GetFavoritesFlowUseCase(
    private val favoritesRepository: FavoritesRepository
) {
   operator fun invoke(): Flow<Unit?> {
        // Callers collect the repository's own flow, not a copy.
        return favoritesRepository.favoritesFlow
    }
}
