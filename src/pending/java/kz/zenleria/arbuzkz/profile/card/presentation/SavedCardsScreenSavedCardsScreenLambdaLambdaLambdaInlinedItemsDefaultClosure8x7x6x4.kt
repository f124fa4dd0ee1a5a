/*
 * Draws one lazy-list row. It casts the item at the given index to SavedCard, which fails for any
 * other item, and renders CardItem. The row's delete callback stores this card in the shared
 * cardToDelete state.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard

public class SavedCardsScreenSavedCardsScreenLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x4(
    private val items: List<Any?>,
    private val cardToDelete: MutableState<SavedCard?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val card: SavedCard = items.get(index) as SavedCard
        CardItem(card, SavedCardDeleteLambda(card, cardToDelete))
    }
}
