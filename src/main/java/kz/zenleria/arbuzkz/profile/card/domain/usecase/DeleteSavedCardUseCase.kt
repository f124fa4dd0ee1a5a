/*
 * Deletes a saved card by passing the three identifying values from Params straight to the
 * repository, which returns a Result of Boolean.
 */
package kz.zenleria.arbuzkz.profile.card.domain.usecase

import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository

class DeleteSavedCardUseCase(private val repository: SavedCardsRepository) {
    data class Params(val cardId: String, val providerName: String, val cardToken: String)

    suspend operator fun invoke(params: Params) =
        repository.deleteCard(params.cardId, params.providerName, params.cardToken)
}
