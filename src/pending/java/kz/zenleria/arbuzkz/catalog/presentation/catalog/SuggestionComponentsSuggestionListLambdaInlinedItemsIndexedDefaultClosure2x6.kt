/*
 * Renders one category suggestion as a lazy-list item: it casts the item at the index to a
 * category, builds an animated-placement modifier keyed past the text suggestions, and forwards
 * both click callbacks to SuggestionItem.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import unnamed.key

class SuggestionComponentsSuggestionListLambdaInlinedItemsIndexedDefaultClosure2x6(
    private val items: List<Any>,
    private val suggestionTextList: List<Suggestion.Text>,
    private val onSuggestionClick: (Suggestion) -> Unit,
    private val onSuggestionRemoveClick: (Suggestion) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The opt-in is needed because animateItemPlacement is experimental API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws ClassCastException if this item is not a category, so items must hold only
        // categories.
        val category = items[index] as Suggestion.Category
        // Category items come after the text suggestions, so their position is offset by that count.
        SuggestionItem(
            modifier = with(scope) { Modifier.animateItemPlacement() }.key(suggestionTextList.size + index),
            suggestion = category,
            onSuggestionClick = onSuggestionClick,
            onSuggestionRemoveClick = onSuggestionRemoveClick
        )
    }
}
