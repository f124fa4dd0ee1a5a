/*
 * Supplies the content for one lazy-list item, which draws CardsErrorView and passes on the
 * callback given when the item was built.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SavedCardsScreenSavedCardsScreenClosure1x1x1x2(
    private val onLoadingError: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        CardsErrorView(onLoadingError)
    }
}
