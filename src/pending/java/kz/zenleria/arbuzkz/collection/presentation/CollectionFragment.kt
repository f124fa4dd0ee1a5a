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

import unnamed.AnimationScope
import unnamed.ZenleriaText
import unnamed.BaseMviFragment
import unnamed.ComposeScreen
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.DrawableIcon
import unnamed.EffectRunner
import unnamed.ErrorWithRetry
import unnamed.FutureProductItem
import unnamed.LoadMoreError
import unnamed.LoadMoreLoading
import unnamed.LoadMoreNotLoading
import unnamed.LoadMoreState
import unnamed.LocalStringProvider
import unnamed.PagedItems
import unnamed.ScreenArgs
import unnamed.SimpleDialog
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.TabState
import unnamed.TabStateError
import unnamed.TabStateIdle
import unnamed.TabStateLoading
import unnamed.TabStateSuccess
import unnamed.appTypography
import unnamed.applyDefaultTransition
import unnamed.collectAsPagedItems
import unnamed.collectAsState
import unnamed.getFragmentArgs
import unnamed.gridItem
import unnamed.gridItems
import unnamed.shimmerLoadingAnimation
import unnamed.stringResource

/** Collection screen. */
class CollectionFragment : BaseMviFragment(0), ComposeScreen {

    /**
     * This screen keeps its state in collectionViewModel; the base view model slot is never set.
     */
    override lateinit var viewmodel: Void

    override val args: Args by getFragmentArgs()

    internal val collectionViewModel: CollectionViewModel by viewModel {
        parametersOf(args)
    }

    private val onBoardingManager: OnBoardingManager by inject()

    /**
     * HomeHits and HomeNew keep their own recommendation types; every other source, including a
     * null one, counts as COLLECTIONS. Lazy, because args are only readable once the fragment is
     * attached.
     */
    internal val recommendationType: RecommendationType by lazy {
        when (args.source) {
            ProductSource.HomeHits -> RecommendationType.HOME_HITS
            ProductSource.HomeNew -> RecommendationType.HOME_NEW
            else -> RecommendationType.COLLECTIONS
        }
    }

    override fun applyAnimation(animationScope: AnimationScope) {
        applyDefaultTransition(animationScope)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is dispatched on every view creation, so returning from the back stack with a
        // recreated view requests the collection again.
        collectionViewModel.dispatch(CollectionAction.LoadCollection(
            source = args.source,
            referrer = args.referrer,
            recommendationType = recommendationType
        ))

        // Only the alcohol alert event is handled; the view model waits for the user's answer
        // before the product quantity is applied.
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
     * Back is routed through the view model so exiting follows the same path as the header back
     * button.
     */
    override fun onBackPressed() {
        collectionViewModel.dispatch(CollectionAction.Exit)
    }

    @Composable
    override fun ComposeScreenContent() {
        CollectionContent()
    }

    internal fun onProductClicked(product: Product) {
        // A null args.source falls back to ProductSource.Collection for the details screen, while
        // the recommendation type is derived from the raw args.source; with a null source the
        // branch below picks COLLECTIONS.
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
        val collectionState by collectionViewModel.collectionData.collectAsState()
        val productsPagedState = collectionViewModel.productsFlow.collectAsPagedItems()
        val stringProvider: StringProvider = LocalStringProvider.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFFFFFFFF))
                .testTag("screen_collection")
        ) {
            Header(
                collectionState = collectionState,
                onBackClick = {
                    collectionViewModel.dispatch(CollectionAction.Exit)
                }
            )

            // The refresh state decides the whole body: only a finished first load shows the grid,
            // so append state is consulted inside ProductsList and never replaces already loaded
            // items.
            when (productsPagedState.loadState.refresh) {
                is LoadMoreNotLoading -> {
                    ProductsList(
                        products = productsPagedState,
                        loadMoreState = productsPagedState.loadState.append,
                        onCollectionAction = CollectionFragmentCollectionContentClosure1x2(collectionViewModel),
                        onProductClick = CollectionFragmentCollectionContentClosure1x3(this@CollectionFragment),
                        onToggleFavorites = { product, _, inputType ->
                            val source = args.source ?: ProductSource.Collection
                            val recommendationType = when (source) {
                                // The favorites path maps HomeNew and HomeHits as onProductClicked
                                // does, but any other source yields null here rather than
                                // COLLECTIONS, so toggling favorites from an ordinary collection
                                // sends no recommendation type.
                                ProductSource.HomeNew -> RecommendationType.HOME_NEW
                                ProductSource.HomeHits -> RecommendationType.HOME_HITS
                                else -> null
                            }
                            val topBannerTitle = (collectionState as? TabStateSuccess<Collection>)?.value?.title
                            collectionViewModel.dispatch(
                                CollectionAction.ToggleFavorites(
                                    productId = product.id,
                                    source = source,
                                    addToFavoritesInputType = AddToFavoritesInputType.from(inputType),
                                    topBannerBlock = topBannerTitle,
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
                                    screenName = (collectionState as? TabStateSuccess<Collection>)?.value?.title,
                                    recommendationType = recommendationType
                                )
                            )
                        },
                        onRetryLoadPageClick = { productsPagedState.retry() },
                        onPlusClickedMoreThan2Times = { product ->
                            if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                                // The onboarding opens at most as often as
                                // shouldShowManualInputOnboarding allows; it is marked as shown
                                // before navigating so a further plus tap during navigation does
                                // not open a second dialog.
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
                LoadMoreLoading -> {
                    ProductsListLoading()
                }
                is LoadMoreError -> {
                    ProductsListError(
                        onRetryClick = {
                            productsPagedState.retry()
                            collectionViewModel.dispatch(CollectionAction.Reload)
                        }
                    )
                }
            }
        }

        // Effects from the view model are handled here with access to strings and the paged items,
        // so they can refresh the list.
        EffectRunner(
            stringProvider,
            CollectionFragmentCollectionContentClosure2(stringProvider, this, productsPagedState)
        )
    }

    @Composable
    private fun ProductsList(
        products: PagedItems<Product>,
        loadMoreState: LoadMoreState,
        onCollectionAction: (CollectionAction) -> Unit,
        onProductClick: (Product) -> Unit,
        onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
        onValueChanged: (Product, Double) -> Unit,
        onRetryLoadPageClick: () -> Unit,
        onPlusClickedMoreThan2Times: (Product) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        DefaultLargeCardVerticalGrid(modifier = modifier.fillMaxWidth()) {
            gridItems(
                products.itemCount,
                CollectionFragmentProductsListClosure1x1(
                    products,
                    onProductClick,
                    onToggleFavorites,
                    onValueChanged,
                    onPlusClickedMoreThan2Times,
                    onCollectionAction,
                    this@CollectionFragment
                )
            )

            when (loadMoreState) {
                LoadMoreLoading -> {
                    // Placeholder items while the next page loads
                    repeat(2) {
                        gridItem(
                            content = {
                                FutureProductItem()
                            }
                        )
                    }
                }

                is LoadMoreError -> {
                    // On a failed page load the loaded items stay; an error notice and a retry
                    // item are appended after them.
                    gridItem(
                        content = {
                            Box(
                                modifier = Modifier.padding(all = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                SimpleDialog(
                                    title = stringResource(StringKey.FailedToLoadProducts),
                                    onTitleClick = { },
                                    button1 = "",
                                    button2 = "",
                                    onButton1Click = { },
                                    onButton2Click = { },
                                    titleFontSize = 14.sp,
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                )
                            }
                        }
                    )
                    gridItem(
                        content = CollectionFragmentProductsListClosure1x3(onRetryLoadPageClick)
                    )
                }

                is LoadMoreNotLoading -> Unit
            }
        }
    }

    @Composable
    private fun Header(
        collectionState: TabState<Collection>,
        onBackClick: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)
        ) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                DrawableIcon(
                    resId = R.drawable.ic_back,
                    contentDescription = null,
                    modifier = Modifier.padding(all = 8.dp)
                        .width(32.dp)
                        .height(32.dp)
                )
            }

            val titleModifier = Modifier.align(Alignment.Center)
            // The title shimmers only while the collection is loading.
            val filteredModifier = when (collectionState) {
                is TabStateLoading -> titleModifier.shimmerLoadingAnimation(10)
                else -> titleModifier
            }

            // Before the collection arrives the app name stands in as title; on error a plain
            // ellipsis is shown.
            val title = when (collectionState) {
                is TabStateError -> "..."
                TabStateIdle, TabStateLoading -> stringResource(StringKey.AppName)
                is TabStateSuccess -> collectionState.value.title
            }

            ZenleriaText(
                text = title,
                modifier = filteredModifier,
                color = Color(0xFF333333),
                style = appTypography().title
            )
        }
    }

    @Composable
    private fun ProductsListError(
        onRetryClick: () -> Unit
    ) {
        ErrorWithRetry(
            onClick = onRetryClick,
            text = stringResource(StringKey.FailedToLoadProducts),
            modifier = Modifier.fillMaxWidth()
        )
    }

    @Composable
    private fun ProductsListLoading() {
        DefaultLargeCardVerticalGrid {
            // Nine placeholder cards fill the grid while the first page loads.
            repeat(9) {
                gridItem(
                    content = {
                        FutureProductItem()
                    }
                )
            }
        }
    }

    private fun showAlcoAlert(
        product: Product,
        quantity: Double
    ) {
        // Confirming applies the requested quantity and dismissing removes the product, so the
        // cart never keeps an alcohol item the user did not confirm. Both use the Collection
        // source regardless of args.source.
        val dialog = AlcoProductAlert(
            onAlertConfirm = {
                collectionViewModel.dispatch(
                    CollectionAction.UpdateProduct(
                        product = product,
                        quantity = quantity,
                        source = ProductSource.Collection,
                        recommendationType = recommendationType,
                    )
                )
            },
            onAlertDismiss = {
                collectionViewModel.dispatch(
                    CollectionAction.RemoveProduct(
                        product = product,
                        source = ProductSource.Collection,
                    )
                )
            }
        )
        // showNow attaches the dialog synchronously, so it is on screen before the next event is
        // collected.
        dialog.showNow(childFragmentManager, dialog.tag)
    }

    @Parcelize
    data class Args(
        val collectionId: String,
        val source: ProductSource? = null,
        val bannerIdForAnalytics: String? = null,
        val referrer: ProductReferrer? = null
    ) : ScreenArgs()
}
