/*
 * Adapts the card HTTP service to the domain saved-card repository. Each method runs its service
 * call inside apiCall, so callers get a Result instead of the raw response types.
 */
package kz.zenleria.arbuzkz.profile.card.data.repository

import kz.zenleria.arbuzkz.profile.card.data.service.CardService
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard
import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository
import unnamed.ApiCallHandler

class SavedCardsAPIRepository(private val service: CardService) : SavedCardsRepository, ApiCallHandler {

    override suspend fun getSavedCards(): Result<List<SavedCard>> = apiCall {
        // Unwraps the response's data list and converts each entry to the domain type with its
        // map().
        service.getSavedCards().data.map { it.map() }
    }

    // The server reports a successful deletion with the result "OK".
    override suspend fun deleteCard(cardId: String, providerName: String, cardToken: String): Result<Boolean> = apiCall {
         service.deleteSavedCard(cardId, providerName, cardToken).result == "OK"
    }
}
