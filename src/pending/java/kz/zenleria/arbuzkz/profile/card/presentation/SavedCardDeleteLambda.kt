/*
 * Marks a card for deletion by storing it in shared Compose state. The argument passed in is
 * ignored; the card captured at construction is stored instead.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.compose.runtime.MutableState
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

internal class SavedCardDeleteLambda(
    private val savedCard: SavedCard,
    private val cardToDelete: MutableState<SavedCard?>,
) : Function1<SavedCard, Unit> {
    override fun invoke(it: SavedCard) {
        cardToDelete.value = savedCard
    }
}
