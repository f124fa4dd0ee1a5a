/*
 * Closed set of events the search presentation layer reacts to. Because the interface is sealed,
 * any `when` used as an expression over it must cover every subtype. Cart and favorites events
 * carry the product and where it was shown, and data objects stand for signals with no payload.
 */
package kz.zenleria.arbuzkz.search.presentation

import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion

sealed interface SearchEvent {
    /**
     * recommendationType defaults to SEARCH but is nullable, so a caller can pass null explicitly
     * to send no type; collectionName stays null unless given.
     */
    data class ToggleFavorites(
        val product: Product,
        val source: ProductSource,
        val inputType: AddToFavoritesInputType,
        val collectionName: String? = null,
        val recommendationType: RecommendationType? = RecommendationType.SEARCH
    ) : SearchEvent
    /**
     * quantity is a Double, so fractional amounts such as 0.5 can be carried; the same defaults as
     * ToggleFavorites apply.
     */
    data class UpdateProduct(
        val product: Product,
        val quantity: Double,
        val source: ProductSource,
        val collectionName: String? = null,
        val recommendationType: RecommendationType? = RecommendationType.SEARCH
    ) : SearchEvent
    /**
     * Unlike UpdateProduct, this carries no quantity or collectionName; only recommendationType
     * has a default.
     */
    data class RemoveProduct(
        val product: Product,
        val source: ProductSource,
        val recommendationType: RecommendationType? = RecommendationType.SEARCH
    ) : SearchEvent
    data object Invalidate : SearchEvent
    data class OpenWebView(val url: String) : SearchEvent
    data class UpdateSource(val source: Source) : SearchEvent
    data object OnSubmitSearch : SearchEvent
    data object OnActionHandled : SearchEvent
    data class NavigateToSortType(val mode: SortTypesSheet.Mode) : SearchEvent
    data class OnFiltersApplied(val filters: List<Filter>) : SearchEvent
    data object OnFocusSearchBar : SearchEvent
    data object OnSearchBarBackClick : SearchEvent
    /**
     * Typed as the SearchHistory subtype, so other suggestion kinds cannot be passed for removal.
     */
    data class OnRemoveHistory(val suggestion: Suggestion.SearchHistory) : SearchEvent
    data class OnSortTypeSelect(val sortType: SortType) : SearchEvent
    data object OpenCashbackInfoDialog : SearchEvent
}
