/*
 * Renders the catalog's product area for one refresh load state and routes every gesture from it
 * to the fragment's view models or router. invoke picks a branch: an optional not-found view plus
 * tabs and the paged list, a loading view, or an error view built around the paging items.
 * Callbacks pass through the companion's helpers, which take the fragment as an argument.
 * Search-side actions (sort, favorites, quantity) go to searchViewModel tagged
 * ProductSource.Search; filters and manual input go to catalogViewModel, and onboarding goes
 * through the router.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.CatalogAction
import kz.zenleria.arbuzkz.catalog.presentation.products.header.SortAndFilterTabs
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.search.presentation.SearchEvent

/**
 * Content for an animated switch over the refresh load state: one branch each for not loading,
 * loading and error.
 *
 * Written in source form from the first commit's compiled form (explicit composer groups and
 * layout nodes over obfuscated library members); the layout is the same: a column with the
 * sort/filter tabs over the product list.
 */
internal class CatalogFragmentProductListContentClosure(
    private val items: LazyPagingItems<*>,
    private val fragment: CatalogFragment,
    private val greedState: LazyGridState,
    private val sortType: State<*>,
    private val filters: State<*>,
) {

    /**
     * state is the value AnimatedContent is showing, which during a transition can be an older
     * one. The list argument still reads items.loadState.refresh live, so the two can differ for a
     * moment.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, state: LoadState) {
        // Each branch is its own group, so changing state swaps the emitted content rather than
        // reusing it.
        when (state) {
            is LoadState.NotLoading -> {
                // An empty result adds the not-found view above the column; the tabs and list are
                // still emitted after it, so sort and filters stay reachable with zero items.
                if (items.itemCount == 0) {
                    fragment.SearchNotFound()
                }
                Column {
                    // Only the List part of this cast is checked at runtime; element types are
                    // erased, so a wrong element type fails later, where a Filter is read.
                    @Suppress("UNCHECKED_CAST")
                    SortAndFilterTabs(
                        true,
                        filters.value as List<Filter>,
                        { openSortTypes(fragment) },
                        { openSearchFilters(fragment) },
                    )
                    // The items cast is unchecked in the same way. Each lambda passes its
                    // arguments, together with the fragment, to a companion helper.
                    @Suppress("UNCHECKED_CAST")
                    ProductsList(
                        items as LazyPagingItems<Product>,
                        greedState,
                        items.loadState.refresh,
                        CatalogFragmentProductListContentClosure1x1x3(fragment),
                        { product: Product, isFavorite: Boolean, type: FavoritesInputType ->
                            toggleFavorites(fragment, product, isFavorite, type)
                        },
                        { product: Product, quantity: Double ->
                            changeQuantity(fragment, product, quantity)
                        },
                        CatalogFragmentProductListContentClosure1x1x4(items),
                        { product: Product -> openManualInput(fragment, product) },
                        { product: Product -> openManualInputOnboarding(fragment, product) },
                    )
                }
            }

            is LoadState.Loading -> ProductsListLoading()

            is LoadState.Error -> ProductsListError(CatalogFragmentProductListContentClosure1x2(items))
        }
    }

    /**
     * The helpers take the fragment as an argument instead of capturing state, so every call reads
     * the fragment's current view models and router.
     */
    companion object {

        private fun openSortTypes(catalogFragment: CatalogFragment) {
            // Sorting is always opened in the Search mode of the sort sheet, through the search
            // view model rather than the catalog one.
            catalogFragment.searchViewModel.dispatch(SearchEvent.NavigateToSortType(SortTypesSheet.Mode.Search))
        }

        private fun openSearchFilters(catalogFragment: CatalogFragment) {
            // The search observer is set up before the filter navigation is dispatched, so it is
            // in place by the time that navigation is handled.
            catalogFragment.setupSearchObserver()
            catalogFragment.catalogViewModel.dispatch(CatalogAction.NavigateToFilters())
        }

        private fun toggleFavorites(
            catalogFragment: CatalogFragment,
            product: Product,
            isFavorite: Boolean,
            favoritesInputType: FavoritesInputType
        ) {
            // The event carries the product, the Search source and the input type converted with
            // AddToFavoritesInputType.from.
            catalogFragment.searchViewModel.dispatch(
                SearchEvent.ToggleFavorites(product, ProductSource.Search, AddToFavoritesInputType.from(favoritesInputType))
            )
        }

        private fun changeQuantity(
            catalogFragment: CatalogFragment,
            product: Product,
            quantity: Double
        ) {
            // The quantity is passed through as the Double the list gave; any rounding or limits
            // happen in the view model.
            catalogFragment.searchViewModel.dispatch(
                SearchEvent.UpdateProduct(product, quantity, ProductSource.Search)
            )
        }

        private fun openManualInput(catalogFragment: CatalogFragment, product: Product) {
            // Only the product's id is sent, along with the Search source.
            catalogFragment.catalogViewModel.showManualInput(product.id, ProductSource.Search)
        }

        private fun openManualInputOnboarding(
            catalogFragment: CatalogFragment,
            product: Product
        ) {
            // Both guards return early and do nothing; the remote flag is checked first, so when
            // the feature is off the onboarding manager is never asked.
            if (!RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                return
            }
            if (!catalogFragment.onBoardingManager.shouldShowManualInputOnboarding()) {
                return
            }
            // The onboarding is recorded as shown before the dialog screen is pushed, not after it
            // closes.
            catalogFragment.onBoardingManager.onManualInputOnBoardingShown()
            catalogFragment.router.navigateTo(
                ProductScreens.ProductManualInputOnboardingDialogScreen(
                    ProductManualInputOnboardingDialogFragment.Args(product.id, ProductSource.Search)
                )
            )
        }
    }
}
