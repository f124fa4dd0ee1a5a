/*
 * Exposes the saved-card list as one suspend call and returns the repository's Result unchanged,
 * so callers handle any failure themselves.
 */
package kz.zenleria.arbuzkz.payment

import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard
import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository

class GetSavedCardsPaymentMethodsUseCase(
    private val savedCardsRepository: SavedCardsRepository
) {

    suspend operator fun invoke(): Result<List<SavedCard>> {
        return savedCardsRepository.getSavedCards()
    }
}
