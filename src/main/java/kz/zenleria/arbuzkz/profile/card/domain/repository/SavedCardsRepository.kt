/*
 * Contract for loading saved cards and deleting one, each wrapping its outcome in a Result.
 */
package kz.zenleria.arbuzkz.profile.card.domain.repository

import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

interface SavedCardsRepository {
    suspend fun getSavedCards(): Result<List<SavedCard>>
    suspend fun deleteCard(cardId: String, providerName: String, cardToken: String): Result<Boolean>
}
