package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.catalog.presentation.CatalogAction
import kz.zenleria.arbuzkz.catalog.presentation.SortAndFilterTabs
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.search.presentation.SearchEvent
import unnamed.AlignmentCompanion
import unnamed.AnimatedContentScope
import unnamed.Arrangements
import unnamed.ColumnLayout
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposeStateHolder
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.ContentLambda4
import unnamed.ListHolder
import unnamed.LoadState
import unnamed.LoadStateError
import unnamed.LoadStateLoading
import unnamed.LoadStateNotLoading
import unnamed.ModifierCompanion
import unnamed.PagingItems

/**
 * Content for an animated switch over the refresh load state: one branch each for not loading,
 * loading and error, and any other state throws.
 */
internal class CatalogFragmentProductListContentClosure(
    private val items: PagingItems,
    private val fragment: CatalogFragment,
    private val greedState: ListHolder,
    private val sortType: ComposeStateHolder,
    private val filters: ComposeStateHolder,
) : ContentLambda4 {

    /**
     * Untyped entry point; it casts each argument and forwards to the typed overload, so a wrong
     * argument type fails with a ClassCastException.
     */
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as AnimatedContentScope, state as LoadState, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(
        animatedContentScope: AnimatedContentScope,
        state: LoadState,
        composer: Composer,
        changed: Int
    ) {
        // Each branch opens its own replace group with a distinct key, so changing state swaps the
        // emitted content rather than reusing it.
        if (state is LoadStateNotLoading) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(198566865)
            composerImpl.startReplaceGroup(-1794712546)
            // An empty result shows the not-found view, but the tabs and the list below are still
            // emitted, so sorting and filtering stay reachable.
            if (items.itemCount() == 0) {
                fragment.SearchNotFound(composerImpl, 8)
            }
            // Closes only the inner group opened just above; the outer group stays open until the
            // end of this branch.
            composerImpl.end(false)

            // Column node holding the sort/filter tabs and the product list
            val modifier = ModifierCompanion.INSTANCE
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composerImpl, 0)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ComposeNodeHelper.materializeModifier(composerImpl, modifier)
            val factory = ComposeNodeCompanion.factory
            composerImpl.startReusableNode()
            // A new node is created on first composition; on recomposition the existing one is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposerSetter.set(composerImpl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
            ComposerSetter.set(composerImpl, localMap, ComposeNodeCompanion.setCompositionLocalMap)
            val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs,
            // which skips redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposerUpdate.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposerSetter.set(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier)

            SortAndFilterTabs(
                true,
                CatalogFragment.sortTypeOf(sortType),
                CatalogFragment.filtersOf(filters),
                { openSortTypes(fragment) },
                { openSearchFilters(fragment) },
                composerImpl,
                582,
            )
            // The list gets the refresh state directly, alongside the items themselves.
            val refreshState = items.loadState().refresh
            val productAction = CatalogFragmentProductListContentClosure1x1x3(fragment)
            val itemsAction = CatalogFragmentProductListContentClosure1x1x4(items)
            ProductsList(
                items,
                greedState,
                refreshState,
                productAction,
                { product: Product, isFavorite: Boolean, type: FavoritesInputType ->
                    toggleFavorites(fragment, product, isFavorite, type)
                },
                { product: Product, quantity: Double ->
                    changeQuantity(fragment, product, quantity)
                },
                itemsAction,
                { product: Product -> openManualInput(fragment, product) },
                { product: Product -> openManualInputOnboarding(fragment, product) },
                composerImpl,
                520,
            )
            // Closes the column node first and then the outer replace group, in the reverse order
            // of opening.
            composerImpl.end(true)
            composerImpl.end(false)
        } else if (state == LoadStateLoading.INSTANCE) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-1794603111)
            ProductsListLoading(composerImpl, 0)
            composerImpl.end(false)
        } else {
            // An unknown load state is reported through the composer instead of being rendered
            // silently.
            if (state !is LoadStateError) {
                throw ComposerUpdate.unexpectedState(-1794711589, composer as ComposerImpl, false)
            }
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-1794601181)
            ProductsListError(CatalogFragmentProductListContentClosure1x2(items), composerImpl, 0)
            composerImpl.end(false)
        }
    }

    companion object {

        private fun openSortTypes(catalogFragment: CatalogFragment) {
            catalogFragment.searchViewModel.dispatch(SearchEvent.NavigateToSortType(SortTypesSheet.Mode.Search))
        }

        private fun openSearchFilters(catalogFragment: CatalogFragment) {
            // The search observer is set up before navigation is dispatched, so results coming
            // back from the filters screen are observed.
            catalogFragment.setupSearchObserver()
            catalogFragment.catalogViewModel.dispatch(CatalogAction.NavigateToFilters())
        }

        private fun toggleFavorites(
            catalogFragment: CatalogFragment,
            product: Product,
            isFavorite: Boolean,
            favoritesInputType: FavoritesInputType
        ) {
            // Favourites and quantity changes made here are tagged with the search source, not a
            // catalog source.
            catalogFragment.searchViewModel.dispatch(
                SearchEvent.ToggleFavorites(product, ProductSource.Search, AddToFavoritesInputType.from(favoritesInputType))
            )
        }

        private fun changeQuantity(
            catalogFragment: CatalogFragment,
            product: Product,
            quantity: Double
        ) {
            catalogFragment.searchViewModel.dispatch(
                SearchEvent.UpdateProduct(product, quantity, ProductSource.Search)
            )
        }

        private fun openManualInput(catalogFragment: CatalogFragment, product: Product) {
            catalogFragment.catalogViewModel.showManualInput(product.id, ProductSource.Search)
        }

        private fun openManualInputOnboarding(
            catalogFragment: CatalogFragment,
            product: Product
        ) {
            // The onboarding is skipped when the remote flag is off or the manager says it should
            // not show; otherwise it is marked shown before navigating.
            if (!RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                return
            }
            if (!catalogFragment.onBoardingManager.shouldShowManualInputOnboarding()) {
                return
            }
            // It is marked shown before the route is opened, so a second tap cannot open it twice.
            catalogFragment.onBoardingManager.onManualInputOnBoardingShown()
            catalogFragment.router.d(
                ProductScreens.ProductManualInputOnboardingDialogScreen(
                    ProductManualInputOnboardingDialogFragment.Args(product.id, ProductSource.Search)
                )
            )
        }
    }
}
