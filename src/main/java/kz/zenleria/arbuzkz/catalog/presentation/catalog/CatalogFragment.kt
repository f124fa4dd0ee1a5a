/*
 * A search-and-catalog screen: a fragment whose Compose content shows a search bar over an
 * animated area that switches between the category catalog, search suggestions and a paged product
 * grid. Catalog state and one-shot events come from CatalogViewModel; query text, results, filters
 * and sorting come from SearchViewModel. Search bar callbacks write the query and dispatch
 * SearchEvents. Keyed LaunchedEffects react to view-model events, search actions, focus, load
 * state and locale. Category taps may first pass through an adult-content disclaimer, and
 * add-to-cart of restricted products is confirmed through an alcohol alert driven by
 * productListEvent.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.CatalogAction
import kz.zenleria.arbuzkz.catalog.presentation.CatalogViewModel
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.main.CategoryRouter
import kz.zenleria.arbuzkz.main.SearchRouter
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.main.dialog.TabBarNavigationCallback
import kz.zenleria.arbuzkz.product.alert.adult.AdultProductAlert
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import kz.zenleria.arbuzkz.search.presentation.QuerySource
import kz.zenleria.arbuzkz.search.presentation.QueryValue
import kz.zenleria.arbuzkz.search.presentation.SearchAction
import kz.zenleria.arbuzkz.search.presentation.SearchEvent
import kz.zenleria.arbuzkz.search.presentation.SearchViewModel
import kz.zenleria.arbuzkz.store.domain.OnStoreChangedListener
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Locale
import unnamed.SearchStatusText
import unnamed.StringKey
import unnamed.ScreenArgs
import unnamed.TabState
import unnamed.localizedString

class CatalogFragment : FlowItemFragment(), SearchRouter, CategoryRouter, OnStoreChangedListener {

    /**
     * The screen takes no arguments; it is always null here.
     */
    override val args: ScreenArgs? = null

    internal val catalogViewModel: CatalogViewModel by viewModel()

    internal val searchViewModel: SearchViewModel by viewModel()

    internal val onBoardingManager: OnBoardingManager by inject()

    /**
     * Called from onBackPressed; it defaults to a no-op, so back does nothing here until something
     * assigns it.
     */
    internal var onBackPressedListener: () -> Unit = {}

    /** The locale the catalog was last shown in. */
    internal var catalogLocale: Locale? = null

    @Composable
    override fun ComposeScreenContent() {
        FragmentContent()
    }

    /**
     * Collects every flow the screen needs as Compose state, so any emission recomposes this body
     * and restarts the effects keyed on it.
     */
    @Composable
    private fun FragmentContent() {
        val tabState by catalogViewModel.catalog.collectAsState()
        val catalogEvent by catalogViewModel.event.collectAsState(CatalogViewModel.Event.Idle)
        val query = searchViewModel.queryText.collectAsState()
        val searchedQuery by searchViewModel.searchedQuery.collectAsState()
        val indexedRecommendations by searchViewModel.recommendations.collectAsState()
        val productsState = searchViewModel.productsFlow.collectAsLazyPagingItems()
        val searchBarBadge by searchViewModel.freedomCashbackBadge.collectAsState()

        val searchAction by searchViewModel.uiAction.collectAsState(SearchAction.Idle)

        val selectedFilters by searchViewModel.selectedFilters.collectAsState()
        val selectedSortingId by searchViewModel.selectedSortType.collectAsState()

        // Passed to the focus effect below; it is cleared when focus comes from a
        // RequestFocusToSearchBar action rather than from the user.
        val shouldLogFocusEvent = remember { mutableStateOf(true) }
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { mutableStateOf(FocusRequester()) }
        val lazyListState = rememberLazyListState()
        val lazyGridState = rememberLazyGridState()
        val keyboardController = LocalSoftwareKeyboardController.current
        val isSearchBarFocused = remember { mutableStateOf(false) }
        val locale = LocalConfiguration.current.locales[0]

        // Picks which pane is shown. Focus wins over everything: if the bar is focused,
        // Suggestions is shown even with results present. Otherwise Catalog is shown unless both
        // the typed text and the last submitted query are non-empty. For example, typed "milk"
        // with searchedQuery still "" gives Catalog until submit; after submit both are "milk" and
        // the state is Products. searchedQuery is read inside derivedStateOf, so its changes are
        // tracked even though it is not a remember key.
        val contentState = remember(isSearchBarFocused.value, query.value) {
            derivedStateOf {
                when {
                    isSearchBarFocused.value -> {
                        ContentState.Suggestions
                    }
                    query.value.text.isEmpty() || searchedQuery.isEmpty() -> {
                        ContentState.Catalog
                    }
                    else -> {
                        ContentState.Products
                    }
                }
            }
        }

        // Bundles everything the animated area needs into one value. It is rebuilt when any key
        // changes. lazyGridState is not a key, but it is itself remembered, so the same instance
        // is reused.
        val animatedState = remember(lazyListState, contentState.value, tabState, productsState, indexedRecommendations) {
            mutableStateOf(
                AnimatedContentState(
                    lazyGridState,
                    lazyListState,
                    contentState.value,
                    tabState,
                    productsState,
                    indexedRecommendations
                )
            )
        }

        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFFFFFFFF)).testTag("screen_catalog"),
        ) {
            // The callbacks are positional and must match SearchBar's parameter order.
            SearchBar(
                searchBarBadge,
                CatalogFragmentFragmentContentClosure1x1(searchViewModel),
                { query.value },
                focusRequester.value,
                { contentState.value },
                { queryValue ->
                    if (queryValue.text.isEmpty()) {
                        // An emptied query invalidates current results before the new text is
                        // stored.
                        searchViewModel.dispatch(SearchEvent.Invalidate)
                    }
                    searchViewModel.queryText.value = queryValue
                },
                { submitted ->
                    searchViewModel.dispatch(SearchEvent.OnSubmitSearch)
                    ECommerceKit.log(ECommerceEvent.SubmitSearch(submitted.text))
                    // Hiding the keyboard and clearing focus lets the focus callback report false,
                    // so contentState can leave Suggestions and show Products.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
                { focused -> isSearchBarFocused.value = focused },
                {
                    searchViewModel.dispatch(SearchEvent.OnSearchBarBackClick)
                    // clearState receives the text the user is clearing, so ClearSearch logs the
                    // query being discarded.
                    clearState(query.value, focusManager, keyboardController)
                },
                {
                    // The clear button empties the query and submits the empty search, but, unlike
                    // clearState, it keeps the user in the bar by reopening the keyboard and
                    // requesting focus.
                    searchViewModel.queryText.value = QueryValue("", QuerySource.Input)
                    searchViewModel.dispatch(SearchEvent.OnSubmitSearch)
                    searchViewModel.dispatch(SearchEvent.Invalidate)
                    ECommerceKit.log(ECommerceEvent.ClearSearch(query.value.text))
                    keyboardController?.show()
                    focusRequester.value.requestFocus()
                },
                { searchViewModel.source }
            )

            // Category taps from the catalog land here. The flag from the content is forwarded as
            // isPromotional.
            AnimatedContent(animatedState.value, keyboardController, focusManager) { category, showFlag ->
                // The adult-goods category needs the disclaimer before it opens
                if (category.id == "225310" && onBoardingManager.shouldShowDisclaimer()) {
                    showAdultAlert(category)
                } else {
                    catalogViewModel.dispatch(
                        CatalogAction.NavigateToCategory(
                            category = category,
                            isPromotional = showFlag,
                            source = Source.Catalogue
                        )
                    )
                }
            }

            // Re-runs whenever the catalog event changes. Idle returns early without acknowledging
            // anything; every other event is acted on and then acknowledged through
            // onEventHandled.
            LaunchedEffect(catalogEvent) {
                when (catalogEvent) {
                    CatalogViewModel.Event.Idle -> return@LaunchedEffect
                    is CatalogViewModel.Event.ScrollToCategory -> {
                        lazyListState.scrollToItem((catalogEvent as CatalogViewModel.Event.ScrollToCategory).index, 0)
                    }

                    is CatalogViewModel.Event.OnBackPressed -> {
                        clearState(query.value, focusManager, keyboardController)
                    }
                }
                catalogViewModel.onEventHandled()
            }

            // Each action is acknowledged with OnActionHandled before it is acted on.
            LaunchedEffect(key1 = searchAction) {
                when (searchAction) {
                    is SearchAction.Idle -> Unit
                    is SearchAction.ReloadProducts -> {
                        searchViewModel.dispatch(SearchEvent.OnActionHandled)
                        productsState.refresh()
                        // The DELAY_BEFORE_RELOAD_PRODUCT pause (100 ms) runs between starting the
                        // refresh and scrolling the grid back to the first item.
                        delay(DELAY_BEFORE_RELOAD_PRODUCT)
                        lazyGridState.scrollToItem(0, 0)
                    }

                    is SearchAction.RequestFocusToSearchBar -> {
                        searchViewModel.dispatch(SearchEvent.OnActionHandled)
                        focusRequester.value.requestFocus()
                        // Setting both values here makes the focus effect below restart with
                        // logging turned off, and shows suggestions without waiting for the bar's
                        // own focus callback.
                        shouldLogFocusEvent.value = false
                        isSearchBarFocused.value = true
                    }
                }
            }

            // Keyed on focus, so it restarts each time the bar gains or loses focus.
            LaunchedEffect(
                isSearchBarFocused.value,
                CatalogFragmentFragmentContentClosure1x13x1(shouldLogFocusEvent, isSearchBarFocused)
            )
            // Restarts on every change of the paging refresh state, for example Loading to
            // NotLoading.
            LaunchedEffect(
                productsState.loadState.refresh,
                CatalogFragmentFragmentContentClosure1x14(productsState, query)
            )
            LaunchedEffect(contentState.value, CatalogFragmentFragmentContentClosure1x15(this@CatalogFragment, contentState))
            // Restarts whenever the filter selection or sort type changes, with access to the
            // paging items.
            LaunchedEffect(selectedFilters, selectedSortingId, CatalogFragmentFragmentContentClosure1x16(productsState))
            // Restarts when the first configured locale changes, with access to the fragment and
            // that locale.
            LaunchedEffect(locale, CatalogFragmentFragmentContentClosure1x17(locale, this@CatalogFragment))

            // Keyed on Unit, so it is registered once while this content stays in composition.
            // Reselecting the catalog tab resets search in the same way as the search bar back
            // button.
            LaunchedEffect(Unit) {
                TabBarNavigationCallback.observe(TabBarItems.TabCatalog) {
                    searchViewModel.dispatch(SearchEvent.OnSearchBarBackClick)
                    clearState(query.value, focusManager, keyboardController)
                }
            }
        }

    }

    /**
     * Wraps Compose's AnimatedContent, so the transition animates only when contentState changes;
     * the per-state body is built by CatalogFragmentAnimatedContentClosure.
     */
    @Composable
    private fun AnimatedContent(
        state: AnimatedContentState,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        onSubCategoryClick: (Category, Boolean) -> Unit,
    ) {
        androidx.compose.animation.AnimatedContent(
            targetState = state.contentState,
            label = "AnimatedCatalogContent",
            content = { contentState ->
                CatalogFragmentAnimatedContentClosure(
                    this@CatalogFragment,
                    onSubCategoryClick,
                    state,
                    keyboardController,
                    focusManager
                ).invoke(this, contentState)
            }
        )
    }

    /**
     * Animates between paging refresh states, for example a loader versus the grid. pagingItems is
     * invoked on every composition, and sort and filter state are collected here and passed to the
     * closure that draws each state.
     */
    @Composable
    internal fun ProductListContent(
        greedState: LazyGridState,
        pagingItems: () -> LazyPagingItems<*>
    ) {
        val products = pagingItems()
        val selectedSortType = searchViewModel.selectedSortType.collectAsState()
        val selectedFilters = searchViewModel.selectedFilters.collectAsState()
        androidx.compose.animation.AnimatedContent(
            targetState = products.loadState.refresh,
            label = "AnimatedProductListContent",
            content = { state ->
                CatalogFragmentProductListContentClosure(
                    products,
                    this@CatalogFragment,
                    greedState,
                    selectedSortType,
                    selectedFilters
                ).invoke(this, state)
            }
        )
    }

    @Composable
    internal fun SearchNotFound() {
        SearchStatusText(
            modifier = Modifier.fillMaxSize(),
            text = localizedString(StringKey.NoResultFound),
            isLoading = false
        )
    }

    /**
     * Shared reset used by the search bar back button, the OnBackPressed catalog event and the tab
     * reselect callback. It empties the query and submits that empty search, logs the previous
     * text, and drops focus and the keyboard.
     */
    private fun clearState(
        query: QueryValue,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
    ) {
        searchViewModel.queryText.value = QueryValue("", QuerySource.Input)
        searchViewModel.dispatch(SearchEvent.OnSubmitSearch)
        ECommerceKit.log(ECommerceEvent.ClearSearch(query.text))
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    /**
     * Routing entry point: category resolution is delegated entirely to the catalog view model.
     */
    override fun goToCategory(categoryId: String, source: Source?, referrer: ProductReferrer?) {
        catalogViewModel.processCategory(categoryId, source, referrer)
    }

    /**
     * The source is dispatched before the focus request, so the view model already holds it when
     * focus is handled.
     */
    override fun openSearch(source: Source) {
        searchViewModel.dispatch(SearchEvent.UpdateSource(source))
        searchViewModel.dispatch(SearchEvent.OnFocusSearchBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ShowAlcoAlert is handled; it opens the confirmation dialog for the product and
        // quantity carried by the event.
        collectInScope(searchViewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> {
                    showAlcoAlert(event.product, event.quantity)
                }
            }
        }
    }

    override fun onBackPressed() {
        onBackPressedListener()
    }

    /**
     * A store change reloads the whole catalog.
     */
    override fun onStoreChanged() {
        catalogViewModel.loadCatalog()
    }

    /**
     * Products without their own recommendation type are reported as SEARCH.
     */
    internal fun navigateToProductDetails(product: Product) {
        catalogViewModel.navigateProductDetails(
            ProductDetailsFragment.Args(
                productId = product.id,
                source = ProductSource.Search,
                recommendationType = product.recommendationType ?: RecommendationType.SEARCH
            )
        )
    }

    /**
     * Listens for results posted under "resultFilterSearch". Anything that is not a List is
     * ignored; a list is forwarded as the applied filters.
     */
    internal fun setupSearchObserver() {
        router.setResultListener("resultFilterSearch") { result ->
            if (result !is List<*>) return@setResultListener
            result.run {
                searchViewModel.dispatch(SearchEvent.OnFiltersApplied(filters = result as List<Filter>))
            }
        }
    }

    /**
     * Accepting records the disclaimer as shown through onDisclaimerShown, then opens the category
     * with isPromotional null. Declining does nothing. showNow attaches the dialog synchronously
     * without a tag.
     */
    private fun showAdultAlert(category: Category) {
        AdultProductAlert(
            {
                onBoardingManager.onDisclaimerShown()
                catalogViewModel.dispatch(
                    CatalogAction.NavigateToCategory(
                        category = category,
                        isPromotional = null,
                        source = Source.Catalogue
                    )
                )
            },
            {}
        ).showNow(childFragmentManager, null)
    }

    /**
     * Accepting applies the requested quantity to the product, and declining removes the product,
     * both attributed to search. The dialog is shown synchronously under its own tag.
     */
    private fun showAlcoAlert(product: Product, quantity: Double) {
        val alert = AlcoProductAlert(
            onAccept = {
                searchViewModel.dispatch(
                    SearchEvent.UpdateProduct(
                        product = product,
                        quantity = quantity,
                        source = ProductSource.Search
                    )
                )
            },
            onDecline = {
                searchViewModel.dispatch(
                    SearchEvent.RemoveProduct(
                        product = product,
                        source = ProductSource.Search
                    )
                )
            }
        )
        alert.showNow(childFragmentManager, alert.tag)
    }

    /**
     * Logs the suggestion text together with the provider that produced it.
     */
    internal fun logSuggestionEvent(suggestion: Suggestion) {
        ECommerceKit.log(ECommerceEvent.ClickSearchSuggestion(suggestion.text, suggestion.searchProvider))
    }

    /**
     * The three panes the animated area switches between. They are data objects, so equality is by
     * type, which keeps AnimatedContent from animating when the same state is recomputed.
     */
    sealed interface ContentState {
        data object Catalog : ContentState

        data object Products : ContentState

        data object Suggestions : ContentState
    }

    /**
     * Being a data class, two instances with equal fields compare equal, which matters because it
     * is held in remembered state and passed into composition.
     */
    data class AnimatedContentState(
        val greedState: LazyGridState,
        val listState: LazyListState,
        val contentState: ContentState,
        val catalogState: TabState,
        val productsState: LazyPagingItems<*>,
        val suggestions: List<Suggestion>
    )

    companion object {

        /**
         * Pause in milliseconds between refreshing the products and scrolling the grid to the top.
         */
        private const val DELAY_BEFORE_RELOAD_PRODUCT = 100L
    }

}
