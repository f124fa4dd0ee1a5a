/*
 * Renders the home feed as one LazyColumn inside a pull-to-refresh Box. Row 0 is always the promo
 * banners with the address header laid over them. The paged components follow, one row each, then
 * a loading or error row taken from the paging load state. HomeComponentItem turns each Component
 * into its composable and routes taps: view-model work goes to onHomeAction, and link-like
 * ComponentActions go to onComponentAction with a source. A snapshotFlow over the list state
 * reports scroll depth whenever the last visible row changes.
 */
package kz.zenleria.arbuzkz.home.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.distinctUntilChanged
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackBadge
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.MessageFastButton
import kz.zenleria.arbuzkz.common.presentation.view.compose.HybridPolygonComponent
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.home.presentation.components.AddressComponentState
import kz.zenleria.arbuzkz.home.presentation.components.CarrouselProductListShimmer
import kz.zenleria.arbuzkz.home.presentation.components.Grid2ProductListShimmer
import kz.zenleria.arbuzkz.home.presentation.components.Grid3ProductListShimmer
import kz.zenleria.arbuzkz.home.presentation.components.HomeBannerButtonComponent
import kz.zenleria.arbuzkz.home.presentation.components.HomeButtonComponent
import kz.zenleria.arbuzkz.home.presentation.components.HomeCustomBannerComponent
import kz.zenleria.arbuzkz.home.presentation.components.HomeDiscountComponent
import kz.zenleria.arbuzkz.home.presentation.components.HomeFriendsBenefitsComponent
import kz.zenleria.arbuzkz.home.presentation.components.HomeProductFooterComponent
import kz.zenleria.arbuzkz.home.presentation.components.HomeStoryLyComponent
import kz.zenleria.arbuzkz.home.presentation.components.NewHomeMegaBannerComponent
import kz.zenleria.arbuzkz.home.presentation.components.OffersComponent
import kz.zenleria.arbuzkz.home.presentation.components.ProductListShimmer
import kz.zenleria.arbuzkz.home.presentation.components.SearchBar
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components.HomeCarrouselComponentState
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState
import kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent.HomeProductComponentNew
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.appTypography

/**
 * The home feed: the promo banner carousel, then the paged home components in one lazy column with
 * pull-to-refresh. Component taps go out through [onHomeAction] (view model actions) and
 * [onComponentAction] (copy, open a link, switch tab: handled by the fragment).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    components: LazyPagingItems<Component>,
    promoBannerState: HomeBannerState,
    textProvider: StringProvider,
    friendsPromo: Discount,
    refreshing: Boolean,
    unreadMessagesCount: MessageFastButton,
    startupBanner: FullscreenBanner?,
    freedomCashbackBadge: FreedomCashbackBadge?,
    discount: Discount?,
    hybridPolygon: HybridPolygon,
    isDeliveryFree: Boolean,
    polygonLoadingState: String?,
    pullRefreshState: PullRefreshState,
    listState: LazyListState,
    onHomeAction: (HomeAction) -> Unit,
    onSearchClick: () -> Unit,
    onComponentAction: (ComponentAction, StringProvider?, Source?, String?) -> Unit,
    onMessagesRead: () -> Unit,
    addressComponentState: AddressComponentState,
) {
    // derivedStateOf makes readers recompose only when the flag flips, not on every scroll; it is
    // true only while row 0, the banners, is the first visible row.
    val isFirstItemVisible by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }

    // Each newly seen first visible item is reported once for the scroll-depth analytics.
    LaunchedEffect(listState, components.itemCount) {
        // Last visible row = first visible index + visible row count - 1; with rows 0 to 3 on
        // screen that is 3. The effect is keyed on itemCount, so after each page load it restarts
        // and the current value is sent again with the larger snapshot.
        snapshotFlow { listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.size - 1 }
            .distinctUntilChanged()
            .collect { lastVisible ->
                val snapshot = components.itemSnapshotList.items
                // Nothing is reported before the first page has loaded items.
                if (snapshot.isNotEmpty()) {
                    // Row n of the list shows component n-1 because the banners take row 0, so row
                    // 3 becomes component index 2; coercion turns the banner row (0, giving -1)
                    // into 0. The snapshot holds loaded items only, without placeholders.
                    onHomeAction(HomeAction.TrackScroll((lastVisible - 1).coerceAtLeast(0), snapshot))
                }
            }
    }

    // pullRefresh on the Box feeds drags anywhere over the list into pullRefreshState.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // The test tag lets UI tests find the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("home_list"),
            state = listState,
        ) {
            // A fixed key keeps the banner row's identity while pages arrive; it must stay the
            // first item, since the scroll tracking subtracts one for it.
            item(key = "promo_banners") {
                // The main page sends no address block: the address line and the delivery-zone switch lie over the banners' top.
                Box {
                    HomeCarrouselComponentState(promoBannerState, Modifier.fillMaxWidth())
                    // The header here uses the screen's hybridPolygon; a HomeHeaderComponent in
                    // the feed uses the polygon carried by that component instead.
                    HomeHeader(addressComponentState, hybridPolygon, isDeliveryFree, polygonLoadingState, textProvider, onHomeAction)
                }
            }
            // Keys are list positions. Reading components[index] also tells the paging library
            // which position is shown, which drives the loading of later pages; a slot not loaded
            // yet is null and draws nothing.
            items(
                count = components.itemCount,
                key = { index -> "component_$index" },
            ) { index ->
                val component = components[index] ?: return@items
                // Every screen-wide value is passed down, since each component type needs a
                // different subset of them.
                HomeComponentItem(
                    component = component,
                    textProvider = textProvider,
                    friendsPromo = friendsPromo,
                    unreadMessagesCount = unreadMessagesCount,
                    startupBanner = startupBanner,
                    freedomCashbackBadge = freedomCashbackBadge,
                    discount = discount,
                    hybridPolygon = hybridPolygon,
                    isDeliveryFree = isDeliveryFree,
                    polygonLoadingState = polygonLoadingState,
                    isFirstItemVisible = isFirstItemVisible,
                    onHomeAction = onHomeAction,
                    onSearchClick = onSearchClick,
                    onComponentAction = onComponentAction,
                    onMessagesRead = onMessagesRead,
                    addressComponentState = addressComponentState,
                )
            }
            // append is the load state of the next page: Loading adds a shimmer row, Error adds a
            // retry row that calls retry() to redo the failed load, and NotLoading adds nothing.
            when (val append = components.loadState.append) {
                is LoadState.Loading -> item(key = "append_loading") { ProductListShimmer() }
                is LoadState.Error -> item(key = "append_error") {
                    PageLoadingError(textProvider) { components.retry() }
                }
                else -> Unit
            }
            // A failed first load with nothing to show gets a full retry row; if earlier items are
            // still shown, the refresh error adds no row.
            if (components.loadState.refresh is LoadState.Error && components.itemCount == 0) {
                item(key = "refresh_error") {
                    PageLoadingError(textProvider) { components.retry() }
                }
            }
        }
        // Drawn after the list in the same Box, so it sits above it; its spinner follows the
        // refreshing parameter, not the paging load state.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Chooses the composable for one component by its type; types not listed draw nothing. The
 * messages tile first marks messages read, then asks to open the messages section.
 */
@Composable
private fun HomeComponentItem(
    component: Component,
    textProvider: StringProvider,
    friendsPromo: Discount,
    unreadMessagesCount: MessageFastButton,
    startupBanner: FullscreenBanner?,
    freedomCashbackBadge: FreedomCashbackBadge?,
    discount: Discount?,
    hybridPolygon: HybridPolygon,
    isDeliveryFree: Boolean,
    polygonLoadingState: String?,
    isFirstItemVisible: Boolean,
    onHomeAction: (HomeAction) -> Unit,
    onSearchClick: () -> Unit,
    onComponentAction: (ComponentAction, StringProvider?, Source?, String?) -> Unit,
    onMessagesRead: () -> Unit,
    addressComponentState: AddressComponentState,
) {
    // Main-page blocks report their ComponentAction with Source.MainPage and no banner id; only
    // the stories block passes its own source and banner id through.
    val onAction: (ComponentAction) -> Unit = { action ->
        onComponentAction(action, textProvider, Source.MainPage, null)
    }
    // The search bar is pinned exactly when the banner row has scrolled off, so isSearchBarPinned
    // is always the opposite of isFirstItemVisible.
    when (component) {
        is Component.SpaceComponent -> Spacer(Modifier.height(component.space))
        is Component.HomeHeaderComponent -> HomeHeader(
            addressComponentState = addressComponentState,
            hybridPolygon = component.hybridPolygon,
            isDeliveryFree = isDeliveryFree,
            polygonLoadingState = polygonLoadingState,
            textProvider = textProvider,
            onHomeAction = onHomeAction,
        )
        is Component.SearchBarComponent -> SearchBar(
            isFirstItemVisible = isFirstItemVisible,
            isSearchBarPinned = !isFirstItemVisible,
            onClick = onSearchClick,
            onCashbackBadgeClick = onHomeAction,
            freedomCashbackBadge = freedomCashbackBadge,
        )
        is Component.CollectionHeaderComponent -> CollectionHeader(component, onAction)
        is Component.ProductsComponentNew -> HomeProductComponentNew(component, onHomeAction)
        is Component.ShimmerComponent -> {
            // A shelf still loading asks for its products when it comes into view.
            LaunchedEffect(component.publicationId) {
                // Keyed on publicationId, the request is sent when the shimmer enters composition.
                // A lazy row that scrolls off and back is composed anew and sends it again, for as
                // long as the shelf is still a shimmer.
                onHomeAction(HomeAction.CollectionIsVisible(component.publicationId, component.recommendationType))
            }
            // Grid2 and Grid3 shimmers match those layouts; any other layout type gets the
            // carousel shimmer.
            when (component.layoutType) {
                Component.ShimmerComponent.LayoutType.Grid2Shimmer -> Grid2ProductListShimmer()
                Component.ShimmerComponent.LayoutType.Grid3Shimmer -> Grid3ProductListShimmer()
                else -> CarrouselProductListShimmer()
            }
        }
        is Component.CollectionFooterComponent -> component.actionButton?.let { button ->
            HomeProductFooterComponent(actionButton = button, onActionClick = onAction)
        }
        is Component.ButtonComponent -> HomeButtonComponent(
            component = component,
            onClick = { action, _ -> onAction(action) },
        )
        is Component.BannerButtonComponent -> HomeBannerButtonComponent(component, onHomeAction)
        is Component.CustomBannerComponent -> HomeCustomBannerComponent(component, onAction, discount)
        is Component.DiscountComponent -> HomeDiscountComponent(component)
        is Component.FriendsBenefitsComponent -> HomeFriendsBenefitsComponent(friendsPromo)
        is Component.StoryLyStoriesComponent -> HomeStoryLyComponent(
            component = component,
            onStoryActionClicked = { action, _, source, bannerId ->
                action?.let { onComponentAction(it, textProvider, source, bannerId) }
            },
            banner = startupBanner,
            onHomeAction = onHomeAction,
        )
        is Component.NewTileComponent -> HomeTiles(
            component = component,
            unreadMessagesCount = unreadMessagesCount,
            textProvider = textProvider,
            onAction = onAction,
            onMessagesClick = {
                onMessagesRead()
                onHomeAction(HomeAction.NavigateToMessagesSectionScreen)
            },
        )
        is MegaBannerComponent -> NewHomeMegaBannerComponent(component, onHomeAction)
        is OffersComponent -> OffersComponent(component, onComponentAction)
        is Component.LoadingInProgressComponent -> ProductListShimmer()
        is Component.LoadingFailedComponent -> PageLoadingError(textProvider) { onHomeAction(HomeAction.Reload) }
        // The old-layout blocks (ProductsComponent, CarrouselComponent) are not produced by the
        // paged main page.
        else -> Unit
    }
}

/** The delivery address line and, in a hybrid polygon, the switch between its stores. */
@Composable
private fun HomeHeader(
    addressComponentState: AddressComponentState,
    hybridPolygon: HybridPolygon,
    isDeliveryFree: Boolean,
    polygonLoadingState: String?,
    textProvider: StringProvider,
    onHomeAction: (HomeAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A stored address shows its name and the placeholder shows the add-address prompt;
        // tapping either sends HandleAddress.
        val addressText = when (addressComponentState) {
            is AddressComponentState.Address -> addressComponentState.address.name
            AddressComponentState.NoAddressPlaceHolder -> textProvider.getString(StringKey.AddressesAddAddress)
        }
        // A long address is cut to one line with an ellipsis.
        Text(
            text = addressText,
            style = appTypography().titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("home_address")
                .clickable { onHomeAction(HomeAction.HandleAddress) },
        )
        // The store switch appears only for a hybrid polygon with at least one store.
        // loadingStoreId marks the store whose switch is in progress, and a tap sends the chosen
        // store.
        if (hybridPolygon.isHybridPolygon && hybridPolygon.stores.isNotEmpty()) {
            HybridPolygonComponent(
                hybridPolygon = hybridPolygon,
                loadingStoreId = polygonLoadingState,
                onPolygonClicked = { store -> onHomeAction(HomeAction.OnHybridPolygonChanged(store)) },
                isFreeDelivery = isDeliveryFree,
            )
        }
    }
}

/** A shelf title with its optional "all" action. */
@Composable
private fun CollectionHeader(
    component: Component.CollectionHeaderComponent,
    onAction: (ComponentAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its 8 dp gap are drawn only when the header has an icon.
        component.titleIcon?.let { icon ->
            AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) lets the title take the space left, pushing the action link to the end.
        Text(
            text = component.title,
            style = appTypography().sectionTitle,
            modifier = Modifier.weight(1f),
        )
        val button = component.actionButton
        val action = button?.action
        // The link shows only when the button and its action both exist and the header type is not
        // Title; a Title header never shows one.
        if (button != null && action != null && component.type != Component.CollectionHeaderComponent.HeaderType.Title) {
            Text(
                text = button.text,
                style = appTypography().link,
                modifier = Modifier.clickable { onAction(action) },
            )
        }
    }
}

/** The fast-button tiles; the messages tile shows the unread count. */
@Composable
private fun HomeTiles(
    component: Component.NewTileComponent,
    unreadMessagesCount: MessageFastButton,
    textProvider: StringProvider,
    onAction: (ComponentAction) -> Unit,
    onMessagesClick: () -> Unit,
) {
    // Tiles scroll sideways with 16 dp edge padding and 8 dp between them.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Plain tiles never show a badge (0) and do nothing on tap when they have no action. The
        // messages tile takes its image and count from unreadMessagesCount and its title from the
        // string provider.
        items(component.items) { item ->
            when (item) {
                is Component.NewTileComponent.TileItem.DefaultItem -> Tile(
                    title = item.title,
                    image = item.image,
                    badge = 0,
                    onClick = { item.action?.let(onAction) },
                )
                Component.NewTileComponent.TileItem.MessagesItem -> Tile(
                    title = textProvider.getString(StringKey.ProfileHeaderMessages),
                    image = unreadMessagesCount.messageButtonImage,
                    badge = unreadMessagesCount.messageCount,
                    onClick = onMessagesClick,
                )
            }
        }
    }
}

/**
 * A tile 72 dp wide: a 64 dp image with an optional count over its top end corner, and the title
 * below.
 */
@Composable
private fun Tile(title: String, image: String, badge: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(72.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // clip comes before background, so the fill follows the 16 dp rounded corners.
            AsyncImage(
                model = image,
                contentDescription = title,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFF4F4F4)),
            )
            // A count of 0 or less shows no badge.
            if (badge > 0) {
                Text(
                    text = badge.toString(),
                    color = Color.White,
                    style = appTypography().caption,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(Color(0xFFE53935))
                        .padding(horizontal = 6.dp),
                )
            }
        }
        // Titles longer than two lines end with an ellipsis.
        Text(text = title, style = appTypography().caption, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** The page-load error with a retry. */
@Composable
private fun PageLoadingError(textProvider: StringProvider, onRetry: () -> Unit) {
    // Used for a failed next page and a failed first load, both of which call components.retry(),
    // and for a LoadingFailedComponent, whose retry sends Reload.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = textProvider.getString(StringKey.ErrorOccurredMessage), style = appTypography().body)
        Text(
            text = textProvider.getString(StringKey.TryAgain),
            style = appTypography().link,
            modifier = Modifier
                .testTag("home_retry")
                .clickable(onClick = onRetry),
        )
    }
}
