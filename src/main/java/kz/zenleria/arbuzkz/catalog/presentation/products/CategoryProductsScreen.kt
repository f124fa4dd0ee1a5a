/*
 * Shows a category's products as a paged grid, with a subcategory chip row, catalog-name headers
 * and one banner, plus a floating scroll-to-top button and a header drawn over it. Paging items
 * come from state.productsFlow. Their refresh load state, together with state.category, decides
 * whether the loading skeleton, the error block or the product list is shown. The grid, the button
 * and the header all share one LazyGridState. Changes to the selected category, sort or filters,
 * or to the device locale, trigger a paging refresh.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.presentation.products.chips.SubCategoryChips
import kz.zenleria.arbuzkz.catalog.presentation.products.components.CategoryFloatingActionButton
import kz.zenleria.arbuzkz.catalog.presentation.products.header.CategoryProductScreenHeader
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductBanner
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.AppTheme
import unnamed.CollectSingleEvent
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.Button
import unnamed.ButtonSize
import unnamed.EmptyBlock
import unnamed.ErrorBlock
import unnamed.Error as ErrorState
import unnamed.LoadingProduct
import unnamed.Loading as LoadingState
import unnamed.LoadingSubcategory
import unnamed.LocalTextProvider
import unnamed.StringKey
import unnamed.Content as SuccessState
import unnamed.bottomBarHeight
import unnamed.rememberGridScrollInfo
import unnamed.localizedString as textResource
import unnamed.toResult

/**
 * Milliseconds to wait after jumping the grid to the top before the chosen subcategory is reported
 * to the caller.
 */
const val DELAY_TO_SELECT_SUBCATEGORY_TAB = 200L
const val LOADING_SUBCATEGORY_TABS_COUNT = 10

/**
 * Root screen. It is stateless apart from remembered scroll, paging and locale state, and sends
 * every user action out through the callbacks.
 */
@Composable
fun CategoryProductsScreen(
    state: CategoryProductState,
    onAction: (CategoryProductsEvent) -> Unit,
    onRetryClick: () -> Unit,
    onLocaleChanged: () -> Unit,
    onProductClick: (product: Product) -> Unit,
    onManualInputClick: (product: Product) -> Unit,
    onBannerClick: (productBanner: ProductBanner) -> Unit,
    onValueChanged: (product: Product, quantity: Double) -> Unit,
    onPlusClickedMoreThan2Times: (product: Product) -> Unit,
    onToggleFavorites: (product: Product, isFavorite: Boolean, type: FavoritesInputType) -> Unit,
    onSubCategorySelect: (subCategory: Category, event: ECommerceEvent.ViewCategory.Place) -> Unit,
    onExpandClick: (rootCategory: Category) -> Unit
) {
    val textProvider = LocalTextProvider.current
    val lazyGridState = rememberLazyGridState()
    // Collecting here ties the paging data to this composition; the refresh, retry and item access
    // below all act on this one LazyPagingItems.
    val categoryProducts = state.productsFlow.collectAsLazyPagingItems()
    // Its isFirstItemVisible flag decides whether the floating button is shown.
    val gridScrollInfo = rememberGridScrollInfo(lazyGridState)

    // Click callbacks are not suspending, so scrolls and the delayed subcategory report are
    // launched in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    // Children of a Box are drawn in order, so the floating button and the header are painted on
    // top of the product column.
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp)
                .background(
                    color = Color(0xFFFFFFFF),
                    shape = RectangleShape
                )
        ) {

            // Only the refresh (first or full reload) state matters here; append failures are
            // handled inside the list itself.
            val categoryLoadState = categoryProducts.loadState.refresh
            val categoryState = state.category

            // Either source still loading shows the skeleton. The list appears only when both have
            // succeeded, and an error from either shows the error block. If neither case matches,
            // for example paging is NotLoading but the category is in another state, the column
            // stays empty.
            if (categoryLoadState !is LoadState.Loading && categoryState !is LoadingState) {
                if (categoryLoadState is LoadState.NotLoading && categoryState is SuccessState) {
                    // The empty block is shown above the list, which is still composed after it,
                    // so the chips row stays reachable.
                    if (categoryProducts.itemSnapshotList.isEmpty()) {
                        EmptyBlock(
                            modifier = Modifier.fillMaxSize(),
                            isButtonVisible = false
                        )
                    }
                    // The header lambda yields false only for a promotional category. If the
                    // category result is missing or is not a Category, headers stay on.
                    ProductsList(
                        loadMoreState = categoryProducts.loadState.append,
                        lazyGridState = lazyGridState,
                        products = categoryProducts,
                        onRetryLoadPageClick = categoryProducts::retry,
                        onProductClick = onProductClick,
                        isHeaderAvailable = {
                            !((state.category.toResult().getOrNull() as? Category)?.isPromotionalCategory ?: false)
                        },
                        onManualInputClick = onManualInputClick,
                        onBannerClick = onBannerClick,
                        onValueChanged = onValueChanged,
                        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                        onToggleFavorites = onToggleFavorites,
                        chips = {
                            SubCategoryChips(
                                state.selectedCategoryId,
                                state.subCategories,
                                { subCategory ->
                                    coroutineScope.launch {
                                        // The jump to the top happens before the selection is
                                        // reported, and the delay lets that scroll settle before
                                        // the new subcategory's content starts loading.
                                        lazyGridState.scrollToItem(0)
                                        delay(DELAY_TO_SELECT_SUBCATEGORY_TAB)
                                        onSubCategorySelect(
                                            subCategory,
                                            ECommerceEvent.ViewCategory.Place.CloudTags
                                        )
                                    }
                                },
                                onExpandClick
                            )
                        },
                        modifier = Modifier.testTag("list_products")
                    )
                } else if (categoryLoadState is LoadState.Error || categoryState is ErrorState) {
                    // Retry reloads both sources: the paging data through retry(), and the
                    // category through the caller's onRetryClick.
                    ProductsListError(
                        onRetryClick = {
                            categoryProducts.retry()
                            onRetryClick()
                        }
                    )
                }
            } else {
                ProductsListLoading()
            }
        }

        // The button appears once the first grid item (the chips row) has scrolled out of view,
        // and it animates back to index 0.
        CategoryFloatingActionButton(!gridScrollInfo.isFirstItemVisible) {
            coroutineScope.launch { lazyGridState.animateScrollToItem(0) }
        }

        // The header gets the same grid state, so it can react to the list's scroll position.
        CategoryProductScreenHeader(lazyGridState, state, onAction)
    }

    // The effect also runs on first composition. It reruns and reloads the paging data whenever
    // the selected category, sort type or filter list changes.
    LaunchedEffect(
        state.selectedCategoryId,
        state.selectedSortType,
        state.selectedFilters,
    ) {
        categoryProducts.refresh()
    }

    // On each category-change event, the grid jumps to item 1, the first cell after the chips row.
    // The -125 pixel offset backs the scroll off by that amount from the item's start.
    CollectSingleEvent(eventProvider = { state.categoryChangeSingleEvent }) {
        lazyGridState.scrollToItem(1, -125)
    }

    // The first locale in the configuration's locale list is taken as the current one.
    val locale = LocalConfiguration.current.locales[0]
    // Holds the locale the data was last loaded for. On the first effect run it equals locale, so
    // nothing reloads.
    val shownLocale = remember { mutableStateOf(locale) }
    LaunchedEffect(locale) {
        // Only a real change reloads products and notifies the caller. For example, a switch from
        // one language to another triggers exactly one refresh.
        if (shownLocale.value != locale) {
            shownLocale.value = locale
            categoryProducts.refresh()
            onLocaleChanged.invoke()
        }
    }
}


//region Components
@Composable
private fun BannerItem(
    banner: ProductBanner,
    onBannerClick: (productBanner: ProductBanner) -> Unit
) {
    // The banner height is derived from the screen width.
    val configuration = LocalConfiguration.current
    // It is computed once, because remember has no keys. A 360dp-wide screen gives 360 / 3.1 ≈
    // 116.1dp, and that value is kept even if the width later changes.
    val bannerHeight by remember {
        mutableDoubleStateOf(configuration.screenWidthDp / 3.1)
    }
    // The clip and Coil's rounded-corner transformation both use a 10 radius. The clickable uses a
    // ripple indication, and the image has no content description.
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerHeight.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onBannerClick(banner) }
            ),
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(banner.image)
                .scale(Scale.FILL)
                .transformations(RoundedCornersTransformation(10f))
                .build()
        ),
        contentDescription = null
    )
}

/**
 * Builds the grid in this order: the chips row, then per product an optional catalog header, an
 * optional banner row and the product cell, then a footer chosen by the append load state.
 */
@Composable
private fun ProductsList(
    loadMoreState: LoadState,
    lazyGridState: LazyGridState,
    products: LazyPagingItems<Product>,
    onRetryLoadPageClick: () -> Unit,
    onProductClick: (product: Product) -> Unit,
    isHeaderAvailable: () -> Boolean,
    onManualInputClick: (product: Product) -> Unit,
    onBannerClick: (productBanner: ProductBanner) -> Unit,
    onValueChanged: (product: Product, quantity: Double) -> Unit,
    onPlusClickedMoreThan2Times: (product: Product) -> Unit,
    onToggleFavorites: (product: Product, isFavorite: Boolean, type: FavoritesInputType) -> Unit,
    chips: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Short lists get extra bottom space so the content can still scroll under the header
    val bottomPadding = when (products.itemSnapshotList.items.size) {
        in 0..2 -> bottomBarHeight()
        in 3..4 -> bottomBarHeight() / 2
        else -> 8.dp
    }

    // This is one past the index of the first loaded product that has a banner. If there is none,
    // -1 + 1 gives 0. A banner on product 2 gives 3.
    val productBannerItemIndex = products.itemSnapshotList.items.indexOfFirst {
        it.banner != null
    } + 1
    // Horizontal padding is 16dp, the top is 8dp and the bottom uses the size-based value computed
    // above.
    DefaultLargeCardVerticalGrid(
        modifier,
        PaddingValues(16.dp, 8.dp, 16.dp, bottomPadding),
        lazyGridState
    ) {
        // The chips span two columns, so they take a whole line above all products.
        item(span = { GridItemSpan(2) }) {
            chips.invoke()
        }
        // The products (as itemsWithMaxLineSpan placed them): a full-line catalog-name header
        // before the first product of each catalog while headers are available, and the banner as
        // a full line before the product at productBannerItemIndex.
        val bannerIndex = productBannerItemIndex.takeIf { it >= 2 }
        // Insertion-ordered set of catalog names already given a header. Because add returns false
        // for a name already seen, each catalog is headed only once.
        val catalogNames = LinkedHashSet<String>()
        for (index in 0 until products.itemCount) {
            // peek reads without marking the item as accessed. A not-yet-loaded item has a null
            // product and so an empty name, which also gets one header.
            val catalogName = products.peek(index)?.catalogName.orEmpty()
            if (isHeaderAvailable() && catalogNames.add(catalogName)) {
                item(span = { GridItemSpan(2) }) {
                    Text(
                        text = catalogName,
                        modifier = Modifier.padding(vertical = 8.dp).testTag("header_catalog_name"),
                        style = AppTheme.typography.title,
                    )
                }
            }
            // In one iteration the catalog header is emitted before the banner, so a catalog
            // starting at bannerIndex shows its header above the banner.
            if (index == bannerIndex) {
                item(span = { GridItemSpan(2) }) {
                    // The banner shown is the previous product's. Indexing through get counts as
                    // an access and may make paging load nearby data.
                    products[index - 1]?.banner?.let { banner ->
                        BannerItem(banner, onBannerClick)
                    }
                }
            }
            item {
                // Reading the item inside the cell means access, and any page loading it causes,
                // happens only when the cell is composed.
                val product = products[index]
                if (product == null) {
                    // A null item is a placeholder for data not loaded yet.
                    LoadingProduct()
                } else {
                    LargeProductCard(
                        product = { product },
                        onProductClick = onProductClick,
                        onManualInputClick = onManualInputClick,
                        onValueChanged = onValueChanged,
                        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                        onToggleFavorites = onToggleFavorites
                    )
                }
            }
        }

        // Footer by append state: two placeholder cells while the next page loads, a full-width
        // retry row on failure, and a 16dp spacer in one cell otherwise.
        when (loadMoreState) {
            LoadState.Loading -> {
                items(2) {
                    LoadingProduct()
                }
            }

            is LoadState.Error -> {
                item(span = { GridItemSpan(2) }) {
                    ProductListPageError(onRetryLoadPageClick)
                }
            }

            is LoadState.NotLoading -> {
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
private fun ProductListPageError(
    onRetryLoadPageClick: () -> Unit
) {
    // Centered failure text, a small retry button that calls the paging retry, then 16dp of space.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = textResource(StringKey.FailedToLoadProducts),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Button(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            size = ButtonSize.Small,
            text = textResource(StringKey.ActionRetry),
            onClick = onRetryLoadPageClick
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun ProductsListError(
    onRetryClick: () -> Unit
) {
    // Full-screen error block for a failed initial load. Its action is the combined retry built by
    // the caller.
    ErrorBlock(
        modifier = Modifier.fillMaxSize(),
        text = textResource(StringKey.FailedToLoadProducts),
        onActionClick = onRetryClick,
    )
}

@Composable
private fun ProductsListLoading() {
    // Skeleton while the first load runs: one full-width subcategory placeholder and six product
    // placeholders, with 32dp top padding.
    DefaultLargeCardVerticalGrid(
        contentPadding = PaddingValues(top = 32.dp)
    ) {
        item(span = { GridItemSpan(2) }) {
            LoadingSubcategory()
        }

        items(6) {
            LoadingProduct()
        }
    }
}

//endregion


//region Preview
@Preview
@Composable
private fun CategoryProductsScreenPreview() {
    AppTheme {
        // Preview state with empty paging data, no sort and no filters. Other fields keep their
        // CategoryProductState defaults.
        val state = remember {
            mutableStateOf(
                CategoryProductState(
                    productsFlow = flowOf(PagingData.from(emptyList<Product>())),
                    selectedSortType = SortType.NoSort(true),
                    selectedFilters = emptyList()
                )
            )
        }

        // All callbacks are no-ops, so the preview only renders whichever branch this state
        // selects.
        CategoryProductsScreen(
            state = state.value,
            onAction = { },
            onRetryClick = {},
            onLocaleChanged = {},
            onProductClick = {},
            onManualInputClick = {},
            onBannerClick = {},
            onValueChanged = { _, _ -> },
            onPlusClickedMoreThan2Times = {},
            onToggleFavorites = { _, _, _ -> },
            onSubCategorySelect = { _, _ -> },
            onExpandClick = {},
        )
    }
}
//endregion
