/*
 * Loads saved cards by delegating to the repository and returning its Result unchanged.
 */
package kz.zenleria.arbuzkz.profile.card.domain.usecase

import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository

class GetSavedCardsUseCase(private val repository: SavedCardsRepository) {

    suspend operator fun invoke() = repository.getSavedCards()
}
