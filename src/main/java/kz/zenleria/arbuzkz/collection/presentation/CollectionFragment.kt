/*
 * Shows one collection as a header with a back button and title above a paged grid of large
 * product cards. On view creation it dispatches LoadCollection to the view model and listens for
 * product-list events, showing an alcohol alert dialog when asked. User actions in the grid, such
 * as favorites, quantity changes, manual input and product clicks, become CollectionAction
 * dispatches. Each carries the source, referrer and recommendation type derived from Args. The
 * header reads the view model's collectionData state, and the body reads the paged productsFlow,
 * whose refresh state picks between the grid, a skeleton and an error view. A change of string
 * provider reloads both together.
 */
package kz.zenleria.arbuzkz.collection.presentation

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.collection.domain.entity.Collection
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentTransaction
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.AnimatedScreen
import unnamed.BaseMviFragment
import unnamed.DefaultAnimations
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.LocalStringProvider
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.TabState
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.getFragmentArgs
import unnamed.gridItem
import unnamed.shimmerEffect
import unnamed.stringResource

/** Collection screen. */
class CollectionFragment : BaseMviFragment(0), AnimatedScreen {

    /**
     * Left null; every dispatch in this class goes to collectionViewModel instead.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * Screen arguments; every source fallback in this class starts from args.source.
     */
    override val args: Args by getFragmentArgs()

    /**
     * Koin builds the view model with these same args as its parameter, so it sees the same
     * collectionId, source and referrer as the fragment.
     */
    internal val collectionViewModel: CollectionViewModel by viewModel {
        parametersOf(args)
    }

    /**
     * Used only for the manual-input onboarding: asked whether it is due, then told that it was
     * shown.
     */
    private val onBoardingManager: OnBoardingManager by inject()

    /**
     * Computed once, on first use. Example: source HomeHits gives HOME_HITS, HomeNew gives
     * HOME_NEW, and null or any other source, such as Collection, gives COLLECTIONS.
     */
    internal val recommendationType: RecommendationType by lazy {
        when (args.source) {
            ProductSource.HomeHits -> RecommendationType.HOME_HITS
            ProductSource.HomeNew -> RecommendationType.HOME_NEW
            else -> RecommendationType.COLLECTIONS
        }
    }

    /**
     * Uses the shared default transition for the transaction that shows this screen.
     */
    override fun applyAnimation(fragmentTransaction: FragmentTransaction) {
        DefaultAnimations.applyTo(fragmentTransaction)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Initial load of the collection header data; the paged products are collected separately
        // by the Compose content.
        collectionViewModel.dispatch(CollectionAction.LoadCollection(
            source = args.source,
            referrer = args.referrer,
            recommendationType = recommendationType
        ))

        // Only ShowAlcoAlert is handled; it carries the product and the requested quantity so the
        // alert can apply or drop that change.
        collectInScope(collectionViewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> {
                    showAlcoAlert(
                        product = event.product,
                        quantity = event.quantity
                    )
                }
            }
        }
    }

    /**
     * Back is routed through the same Exit action that the header's back button sends, rather than
     * being handled here.
     */
    override fun onBackPressed() {
        collectionViewModel.dispatch(CollectionAction.Exit)
    }

    @Composable
    override fun ComposeScreenContent() {
        CollectionContent()
    }

    internal fun onProductClicked(product: Product) {
        // Navigation to details goes through the view model as an action. The source falls back to
        // Collection when args carry none, and the recommendation type repeats the mapping of the
        // recommendationType property.
        val config = ProductDetailsFragment.Args(
            productId = product.id,
            source = args.source ?: ProductSource.Collection,
            recommendationType = when (args.source) {
                ProductSource.HomeHits -> RecommendationType.HOME_HITS
                ProductSource.HomeNew -> RecommendationType.HOME_NEW
                else -> RecommendationType.COLLECTIONS
            },
            collectionId = args.collectionId,
            bannerIdForAnalytics = args.bannerIdForAnalytics
        )
        collectionViewModel.dispatch(CollectionAction.ProductDetailsEvent(config))
    }

    @Composable
    private fun CollectionContent() {
        // collectionData feeds only the header and the collection title sent with favorites and
        // quantity actions, while productsFlow is a Paging flow that drives the body.
        val collectionState by collectionViewModel.collectionData.collectAsState()
        val productsPagedState = collectionViewModel.productsFlow.collectAsLazyPagingItems()
        // Captured so that the LaunchedEffect below can tell a new provider from the first one.
        val stringProvider: StringProvider = LocalStringProvider.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFFFFFF))
                .testTag("screen_collection")
        ) {
            // The header is drawn in every products state, so back and title stay available while
            // the list loads or fails.
            Header(
                collectionState = collectionState,
                onBackClick = {
                    collectionViewModel.dispatch(CollectionAction.Exit)
                }
            )

            // Refresh state covers the first page and each full reload; the append state passed to
            // ProductsList covers later pages.
            when (productsPagedState.loadState.refresh) {
                is LoadState.NotLoading -> {
                    // The callbacks read collectionState when they run, so actions sent before the
                    // collection has loaded carry a null collection name and those sent after it
                    // loads carry its title.
                    ProductsList(
                        products = productsPagedState,
                        loadMoreState = productsPagedState.loadState.append,
                        onCollectionAction = CollectionFragmentCollectionContentClosure1x2(collectionViewModel),
                        onProductClick = CollectionFragmentCollectionContentClosure1x3(this@CollectionFragment),
                        onToggleFavorites = { product, isFavorite, inputType ->
                            val source = args.source ?: ProductSource.Collection
                            val recommendationType = when (source) {
                                // For favorites, only HomeNew and HomeHits map to a recommendation
                                // type and any other source sends null, whereas quantity changes
                                // send the recommendationType property, which defaults to
                                // COLLECTIONS.
                                ProductSource.HomeNew -> RecommendationType.HOME_NEW
                                ProductSource.HomeHits -> RecommendationType.HOME_HITS
                                else -> null
                            }
                            val topBannerTitle = ((collectionState as? TabState.Success)?.value as? Collection)?.title
                            collectionViewModel.dispatch(
                                CollectionAction.ToggleFavorites(
                                    productId = product.id,
                                    source = source,
                                    type = AddToFavoritesInputType.from(inputType),
                                    collectionName = topBannerTitle,
                                    recommendationType = recommendationType,
                                    referrer = args.referrer
                                )
                            )
                        },
                        onValueChanged = { product, quantity ->
                            collectionViewModel.dispatch(
                                CollectionAction.UpdateProduct(
                                    product = product,
                                    quantity = quantity,
                                    source = args.source ?: ProductSource.Collection,
                                    collectionName = ((collectionState as? TabState.Success)?.value as? Collection)?.title,
                                    recommendationType = recommendationType
                                )
                            )
                        },
                        onRetryLoadPageClick = { productsPagedState.retry() },
                        onPlusClickedMoreThan2Times = { product ->
                            if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                                // Runs only when the remote flag is on and the onboarding manager
                                // reports the onboarding as due; the manager is told it was shown
                                // before the dialog screen is opened.
                                when {
                                    onBoardingManager.shouldShowManualInputOnboarding() -> {
                                        onBoardingManager.onManualInputOnBoardingShown()
                                        router.navigateTo(
                                            ProductScreens.ProductManualInputOnboardingDialogScreen(
                                                ProductManualInputOnboardingDialogFragment.Args(
                                                    productId = product.id,
                                                    source = args.source ?: ProductSource.Collection,
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        },
                        modifier = Modifier.testTag("list_products")
                    )
                }
                // Full-screen skeleton of nine placeholder cards while the first page loads.
                LoadState.Loading -> {
                    ProductsListLoading()
                }
                is LoadState.Error -> {
                    // Retry reruns the failed paged load and also dispatches Reload, so the header
                    // data is fetched again alongside the products.
                    ProductsListError(
                        onRetryClick = {
                            productsPagedState.retry()
                            collectionViewModel.dispatch(CollectionAction.Reload)
                        }
                    )
                }
            }
        }

        // When the texts change (a new language), the collection and the paged products reload
        // together, so the header and list stay in step.
        val firstStringProvider = remember { stringProvider }
        LaunchedEffect(stringProvider) {
            // The effect also runs on first composition; this identity check skips that run, so
            // only a real provider change reloads and the first load from onViewCreated is not
            // repeated.
            if (stringProvider !== firstStringProvider) {
                collectionViewModel.dispatch(CollectionAction.LoadCollection(args.source, args.referrer, recommendationType))
                productsPagedState.refresh()
            }
        }
    }

    @Composable
    private fun ProductsList(
        products: LazyPagingItems<Product>,
        loadMoreState: LoadState,
        onCollectionAction: (CollectionAction) -> Unit,
        onProductClick: (Product) -> Unit,
        onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
        onValueChanged: (Product, Double) -> Unit,
        onRetryLoadPageClick: () -> Unit,
        onPlusClickedMoreThan2Times: (Product) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        DefaultLargeCardVerticalGrid(modifier = modifier.fillMaxWidth()) {
            items(products.itemCount) { index ->
                val product = products[index] ?: return@items
                Box(modifier = Modifier.gridItem(index), contentAlignment = Alignment.TopStart) {
                    // Manual quantity input turns into an action, falling back to the Collection
                    // source when the args carry none.
                    LargeProductCard(
                        product = { product },
                        onProductClick = onProductClick,
                        onManualInputClick = { _: Product ->
                            onCollectionAction(CollectionAction.ManualInputEvent(product.id, args.source ?: ProductSource.Collection))
                        },
                        onToggleFavorites = onToggleFavorites,
                        onValueChanged = onValueChanged,
                        isFavoritesButtonEnabled = false,
                        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                    )
                }
            }

            // Append state of the next page: two skeleton cards while it loads, a full-width
            // message with a retry button on error, and nothing once idle.
            when (loadMoreState) {
                LoadState.Loading -> {
                    // Placeholder items while the next page loads
                    repeat(2) {
                        item {
                            FutureProductItem()
                        }
                    }
                }

                is LoadState.Error -> {
                    // GridItemSpan(maxLineSpan) makes the item cover the whole row, whatever the
                    // grid's column count.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Box(
                            modifier = Modifier.padding(all = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(StringKey.FailedToLoadProducts),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    }
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            // Retries only the failed page, unlike the full-screen retry, which
                            // also reloads the collection.
                            TextButton(onClick = onRetryLoadPageClick, modifier = Modifier.testTag("retry_page")) {
                                Text(text = stringResource(StringKey.ActionRetry))
                            }
                        }
                    }
                }

                is LoadState.NotLoading -> Unit
            }
        }
    }

    @Composable
    private fun FutureProductItem() {
        LoadingLargeProductCard()
    }

    @Composable
    private fun Header(
        collectionState: TabState,
        onBackClick: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart).testTag("button_back")
            ) {
                Icon(
                    painter = painterResource(R.drawable.icons_system_back),
                    contentDescription = null,
                    modifier = Modifier.padding(all = 8.dp)
                        .width(32.dp)
                        .height(32.dp)
                )
            }

            val titleModifier = Modifier.align(Alignment.Center)
            // Shimmer only while the collection is loading; in every other state the title
            // modifier is used as is.
            val filteredModifier = when (collectionState) {
                is TabState.Loading -> titleModifier.shimmerEffect(10.dp)
                else -> titleModifier
            }

            // Failure or Error shows an ellipsis, and Success shows the collection title, which is
            // empty if the value is not a Collection or has no title. Any other state, Loading
            // included, shows the app name.
            val title = when (collectionState) {
                is TabState.Failure, is TabState.Error -> "..."
                is TabState.Success -> (collectionState.value as? Collection)?.title.orEmpty()
                else -> stringResource(StringKey.AppName)
            }

            Text(
                text = title,
                modifier = filteredModifier.testTag("collection_title"),
                color = Color(0xFF333333),
                style = appTypography().title
            )
        }
    }

    @Composable
    private fun ProductsListError(
        onRetryClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(StringKey.FailedToLoadProducts), textAlign = TextAlign.Center)
            // Full-page retry, shown in place of the grid when the first page fails.
            TextButton(onClick = onRetryClick, modifier = Modifier.testTag("button_retry")) {
                Text(text = stringResource(StringKey.ActionRetry))
            }
        }
    }

    @Composable
    private fun ProductsListLoading() {
        DefaultLargeCardVerticalGrid {
            repeat(9) {
                item {
                    FutureProductItem()
                }
            }
        }
    }

    private fun showAlcoAlert(
        product: Product,
        quantity: Double
    ) {
        // Accepting sends the pending quantity as UpdateProduct, and declining sends
        // RemoveProduct; both use the Collection source whatever args.source is.
        val dialog = AlcoProductAlert(
            onAccept = {
                collectionViewModel.dispatch(
                    CollectionAction.UpdateProduct(
                        product = product,
                        quantity = quantity,
                        source = ProductSource.Collection,
                        recommendationType = recommendationType,
                    )
                )
            },
            onDecline = {
                collectionViewModel.dispatch(
                    CollectionAction.RemoveProduct(
                        product = product,
                        source = ProductSource.Collection,
                    )
                )
            }
        )
        // showNow commits the dialog synchronously into the child fragment manager, so it is
        // attached before this method returns.
        dialog.showNow(childFragmentManager, dialog.tag)
    }

    /**
     * Parcelable screen arguments in which only collectionId is required; a null source makes the
     * fallbacks above use Collection.
     */
    @Parcelize
    data class Args(
        val collectionId: String,
        val source: ProductSource? = null,
        val bannerIdForAnalytics: String? = null,
        val referrer: ProductReferrer? = null
    ) : ScreenArgs()
}
