/*
 * Search screen state, kept in state flows that the screen observes: the query text, suggestions,
 * selected filters, sort type and one pending UI action. The paged product list is cached in the
 * ViewModel scope and combined with the basket and favorites flows. Query text is debounced in
 * init before it is handed on. Filters, sort type and explicit loads all push the current query,
 * filters and sort through the set-search-params use case. The screen must call onEventHandled
 * after each action so the next one can be seen, and the search filter is invalidated when the
 * ViewModel is cleared.
 */
package kz.zenleria.arbuzkz.search.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackBadgeUseCase
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.navigation.FreedomScreens
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.screens.CatalogScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import kz.zenleria.arbuzkz.search.domain.usecase.AddToSearchHistoryUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchProductsFlowUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.InvalidateSearchFilterUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.RemoveFromSearchHistoryUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.SearchRecommendationsUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.SelectSearchSortTypeUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.SetSearchParamsUseCase
import unnamed.Router

class SearchViewModel(
    productListDelegate: ProductListDelegate,
    private val searchRecommendations: SearchRecommendationsUseCase,
    private val addToSearchHistory: AddToSearchHistoryUseCase,
    private val removeFromSearchHistoryUseCase: RemoveFromSearchHistoryUseCase,
    private val setSearchParamsUseCase: SetSearchParamsUseCase,
    private val selectSearchSortTypeUseCase: SelectSearchSortTypeUseCase,
    internal val invalidateSearchFilterUseCase: InvalidateSearchFilterUseCase,
    private val getFreedomCashbackBadgeUseCase: GetFreedomCashbackBadgeUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
    getSearchProductsFlowUseCase: GetSearchProductsFlowUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    val router: Router
) : ViewModel(), ProductListController by productListDelegate {

    /**
     * Changed only inside the module; onSearchBarBackClick resets it to Catalogue after it has
     * sent the user home from MainPage.
     */
    var source = Source.Catalogue
        internal set

    private val basketFlow = getBasketFlowUseCase()

    private val favoritesFlow = getFavoritesFlowUseCase()

    private val _searchedQuery = MutableStateFlow("")
    val searchedQuery = _searchedQuery.asStateFlow()

    private val _recommendations = MutableStateFlow(emptyList<Suggestion>())
    val recommendations = _recommendations.asStateFlow()

    val freedomCashbackBadge =
        getFreedomCashbackBadgeUseCase.invokeFlow()

    private val _uiAction = MutableStateFlow<SearchAction>(SearchAction.Idle)
    val uiAction = _uiAction.asStateFlow()

    private val _selectedFilter = MutableStateFlow(emptyList<Filter>())
    val selectedFilters = _selectedFilter.asStateFlow()

    /**
     * Starts with no sorting; applyFilters and loadProducts read this value, so a sort must be
     * selected before those calls for them to use it.
     */
    private val _selectedSortType = MutableStateFlow<SortType>(SortType.NoSort(true))
    val selectedSortType = _selectedSortType.asStateFlow()

    /**
     * Mutable and public so the search bar can write both the text and where it came from; the
     * init collector only sees changes after a 500 ms pause.
     */
    val queryText = MutableStateFlow(QueryValue("", QuerySource.NoSource))

    /**
     * Reads queryText once, at construction, so queryText must be declared above this line; at
     * that point its text is empty.
     */
    private val _productsFlow = getSearchProductsFlowUseCase(queryText.value)
        .cachedIn(viewModelScope)

    /**
     * Each new paging, basket or favorites emission produces a new combined value for the list.
     */
    val productsFlow = combine(
        _productsFlow,
        basketFlow,
        favoritesFlow,
        SearchViewModelProductsFlowClosure()
    )

    init {
        viewModelScope.launch {
            queryText
                .debounce(500)
                .collect(SearchViewModelClosure1x1(this@SearchViewModel))
        }
    }

    /**
     * The analytics event is logged before the params are set, and both use the current query
     * text.
     */
    internal fun applyFilters(filters: List<Filter>) {
        ECommerceKit.log(
            ECommerceEvent.Filter(
                source = ProductSource.Search,
                query = queryText.value.text,
                params = filters.getAnalyticsParams()
            )
        )
        // Receives the new filters directly, so updating _selectedFilter afterwards does not
        // change what is passed here.
        setSearchParamsUseCase(
            query = queryText.value,
            filters = filters,
            sortType = _selectedSortType.value
        )
        _selectedFilter.value = filters
    }

    /**
     * Builds one Bundle entry per filter, keyed by slug, with every value stored as a string.
     */
    private fun List<Filter>.getAnalyticsParams() = Bundle().apply {
        this@getAnalyticsParams.forEach {
            when (it) {
                is Filter.BoolFilter -> putString(it.slug, it.selected.toString())
                is Filter.RangeFilter -> {
                    // Logs "true" if either bound was moved; for example, with min 0, max 100,
                    // from 0 and to 50 it logs "true", and with from 0 and to 100 it logs "false".
                    putString(it.slug, (it.values.min != it.values.from || it.values.max != it.values.to).toString())
                }
                is Filter.CheckFilter -> {
                    // Selected names joined with ", ", trailing separator dropped
                    val value: String = it.values.filter { it.selected }
                        .map { it.name }
                        .fold(StringBuilder()) { acc, s -> acc.append("$s, ") }
                        .dropLast(2)
                        .toString()
                    // For selected "Milk" and "Eggs" this stores "Milk, Eggs"; with nothing
                    // selected it stores an empty string.
                    putString(it.slug, value)
                }
            }
        }
    }

    /**
     * Records the query as searched, adds it to history and pushes the params before asking the
     * screen to reload.
     */
    internal fun loadProducts() {
        viewModelScope.launch {
            _searchedQuery.value = queryText.value.text
            addToSearchHistory(queryText.value.text)
            setSearchParamsUseCase(queryText.value, _selectedFilter.value, _selectedSortType.value)
            // StateFlow skips a value equal to its current one, so a second ReloadProducts is only
            // seen after onEventHandled has reset this to Idle.
            _uiAction.value = SearchAction.ReloadProducts
        }
    }

    internal fun navigateToSortType(type: SortTypesSheet.Mode) {
        // The listener is registered before navigating so the picker's result is caught, and any
        // result that is not a SortType is ignored.
        router.setResultListener("resultKeySortType") {
            if (it is SortType) {
                dispatch(SearchEvent.OnSortTypeSelect(it))
            }
        }
        router.navigateTo(
            CatalogScreens.SortTypePickerScreen(
                SortTypesSheet.Args(type, null)
            )
        )
    }

    internal fun onEventHandled() = viewModelScope.launch {
        _uiAction.value = SearchAction.Idle
    }

    /**
     * Does nothing unless source is MainPage.
     */
    internal fun onSearchBarBackClick() {
        if (source == Source.MainPage) {
            router.newRootScreen(Screens.HomeFlowScreen)
            source = Source.Catalogue
        }
    }

    internal fun openCashbackInfoDialog() {
        // When true, opens the badge's link in a web view; a missing badge or link gives an empty
        // URL.
        val isLegacyInfoEnabled =
            RemoteConfig.getBoolean(RemoteConfig.Key.IsFreedomSearchDialogLegacyInfoEnabled)
        if (isLegacyInfoEnabled) {
            router.navigateTo(
                Screens.ZenleriaWebViewScreen(
                    ZenleriaWebViewFragment.Args(freedomCashbackBadge.value?.link.orEmpty())
                )
            )
        } else {
            router.navigateTo(
                FreedomScreens.CashbackInformationScreen(
                    FreedomCashbackInformationBottomSheetFragment.Args(Source.Catalogue)
                )
            )
        }
    }

    /**
     * Refreshes suggestions for the current query so the removed entry no longer shows.
     */
    internal fun removeSuggestion(suggestion: Suggestion.SearchHistory) {
        removeFromSearchHistoryUseCase(suggestion.text)
        getRecommendations(queryText.value)
    }

    internal fun requestFocusToSearchBar() {
        viewModelScope.launch {
            _uiAction.value = SearchAction.RequestFocusToSearchBar
        }
    }

    /**
     * Gives the new type directly to setSearchParamsUseCase and stores it afterwards.
     */
    internal fun selectSortType(type: SortType) = viewModelScope.launch {
        selectSearchSortTypeUseCase(type)
        setSearchParamsUseCase(queryText.value, _selectedFilter.value, type)
        _selectedSortType.value = type
    }

    fun dispatch(event: SearchEvent) = viewModelScope.launch(block = SearchViewModelDispatchClosure(event, this))

    /**
     * Runs after the scope is cancelled, so the invalidation here is not tied to any coroutine.
     */
    override fun onCleared() {
        super.onCleared()
        invalidateSearchFilterUseCase()
    }

    internal fun getRecommendations(query: QueryValue) {
        // Returns early when the query came from a suggestion, so the current list stays in place.
        if (query.source == QuerySource.Suggestion) return
        viewModelScope.launch {
            val result = searchRecommendations(query.text)
            if (result.isSuccess) {
                val recommendationsList = result.getOrThrow()
                // Searches the previous list, before replacement, for an entry whose text matches
                // the current query text rather than the query argument.
                val first = recommendations.value.firstOrNull {
                    it.text == queryText.value.text
                }
                if (first != null) {
                    ECommerceKit.log(ECommerceEvent.SearchPreviousResults)
                }
                // Only a successful result replaces the list; a failure leaves the old suggestions
                // in place.
                _recommendations.value = recommendationsList
            }
        }
    }
}
