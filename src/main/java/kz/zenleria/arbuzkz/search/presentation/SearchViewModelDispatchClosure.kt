/*
 * Turns a single SearchEvent into the matching SearchViewModel action when run as a suspend block
 * on a coroutine scope. The event and model are fixed when the closure is built. Invoke chooses a
 * branch by the event's type and passes the event's fields on to the model. The scope argument is
 * never read.
 */
package kz.zenleria.arbuzkz.search.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.screens.Screens

/**
 * Each instance carries exactly one event, so handling another event needs a new closure.
 */
internal class SearchViewModelDispatchClosure(
    private val event: SearchEvent,
    private val model: SearchViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Most branches call one model method; UpdateSource instead writes model.source directly,
        // and OpenWebView skips the model's own methods and navigates through its router to a web
        // view screen built from the event's URL. UpdateProduct, RemoveProduct and ToggleFavorites
        // forward the source and recommendation details, and ToggleFavorites passes only the
        // product id, not the whole product.
        when (event) {
            is SearchEvent.OnSearchBarBackClick -> model.onSearchBarBackClick()
            is SearchEvent.UpdateSource -> model.source = event.source
            is SearchEvent.Invalidate -> model.invalidateSearchFilterUseCase()
            is SearchEvent.OnSubmitSearch -> model.loadProducts()
            is SearchEvent.OnRemoveHistory -> model.removeSuggestion(event.suggestion)
            is SearchEvent.OnFocusSearchBar -> model.requestFocusToSearchBar()
            is SearchEvent.OnActionHandled -> model.onEventHandled()
            is SearchEvent.OnFiltersApplied -> model.applyFilters(event.filters)
            is SearchEvent.OnSortTypeSelect -> model.selectSortType(event.sortType)
            is SearchEvent.UpdateProduct -> model.executeAddToBasket(
                product = event.product,
                quantity = event.quantity,
                source = event.source,
                collectionName = event.collectionName,
                recommendationType = event.recommendationType
            )
            is SearchEvent.RemoveProduct -> model.executeRemoveFromBasket(
                product = event.product,
                source = event.source,
                recommendationType = event.recommendationType,
            )
            is SearchEvent.ToggleFavorites -> model.toggleFavoritesState(
                event.product.id,
                event.source,
                event.inputType,
                event.collectionName,
                event.recommendationType,
            )

            is SearchEvent.NavigateToSortType -> model.navigateToSortType(event.mode)
            is SearchEvent.OpenWebView -> model.router.navigateTo(
                Screens.ZenleriaWebViewScreen(ZenleriaWebViewFragment.Args(event.url))
            )

            is SearchEvent.OpenCashbackInfoDialog -> model.openCashbackInfoDialog()
        }
    }
}
