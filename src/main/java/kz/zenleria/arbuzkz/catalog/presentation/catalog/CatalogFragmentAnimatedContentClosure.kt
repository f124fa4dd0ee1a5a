/*
 * Chooses what fills the catalog screen's animated area from the content state: the category tree,
 * the paged product list, or search suggestions. Each branch reads the shared state through
 * lambdas, so values are taken when the child composable calls them. Taps on suggestions go back
 * to the fragment and its search view model.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import kz.zenleria.arbuzkz.search.presentation.QuerySource
import kz.zenleria.arbuzkz.search.presentation.QueryValue
import kz.zenleria.arbuzkz.search.presentation.SearchEvent

/**
 * Содержимое AnimatedContent для текущего состояния экрана каталога.
 */
internal class CatalogFragmentAnimatedContentClosure(
    private val fragment: CatalogFragment,
    private val onSubCategoryClick: (Category, Boolean) -> Unit,
    private val state: CatalogFragment.AnimatedContentState,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) {

    @Composable
    fun invoke(scope: AnimatedContentScope, contentState: CatalogFragment.ContentState) {
        when (contentState) {
            is CatalogFragment.ContentState.Catalog -> {
                // The catalog state and list state go in as lambdas, so CatalogContent reads the
                // current values on each call and does not keep the values from this composition.
                CatalogContent(
                    { state.catalogState },
                    fragment.catalogViewModel::onRetryClick,
                    { state.listState },
                    onSubCategoryClick,
                )
            }

            CatalogFragment.ContentState.Products -> {
                // The grid state is passed directly, while the products state is passed through a
                // lambda that reads it on demand.
                fragment.ProductListContent(
                    state.greedState,
                    { state.productsState },
                )
            }

            CatalogFragment.ContentState.Suggestions -> {
                SuggestionList(
                    { state.suggestions },
                    { suggestion ->
                        fragment.logSuggestionEvent(suggestion)
                        // The keyboard controller may be null, and then only focus is cleared.
                        // Both happen before the tap is handled.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        when (suggestion) {
                            is Suggestion.Category -> {
                                // A category suggestion navigates by the category id and does not
                                // start a search.
                                fragment.goToCategory(suggestion.data.id)
                            }

                            is Suggestion.Text -> {
                                // The query is set with the Suggestion source before
                                // OnSubmitSearch is sent, so the chosen text is already in
                                // queryText when the event goes out.
                                fragment.searchViewModel.queryText.value = QueryValue(
                                    suggestion.text,
                                    QuerySource.Suggestion,
                                )
                                fragment.searchViewModel.dispatch(SearchEvent.OnSubmitSearch)
                            }
                        }
                    },
                    { suggestion ->
                        if (suggestion is Suggestion.SearchHistory) {
                            // Only search-history suggestions can be removed. The remove action
                            // does nothing for any other suggestion type.
                            fragment.searchViewModel.dispatch(SearchEvent.OnRemoveHistory(suggestion))
                        }
                    },
                )
            }
        }
    }
}
