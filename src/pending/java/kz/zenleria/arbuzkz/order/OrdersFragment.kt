/*
 * Shows the user's paged order history and logs an analytics view event each time the fragment's
 * view is created. The Compose content collects the view model's paging flow and derives loading,
 * empty and refresh-error flags from its load states. From these it draws a header, a lazy list of
 * orders, placeholder rows while loading, a trailing retry row when appending fails, and a
 * pull-to-refresh indicator. Back presses go to the view model as an action rather than being
 * handled here. A launched effect, keyed on the refresh-error flag, reruns each time that flag
 * changes.
 */
package kz.zenleria.arbuzkz.order

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment

import unnamed.AppButton
import unnamed.AppStrings
import unnamed.AppText
import unnamed.AppTheme
import unnamed.ButtonStyle
import unnamed.LocalScreenContext
import unnamed.ScreenArgs
import unnamed.listContainer
import unnamed.localizedString

class OrdersFragment : FlowItemFragment() {

    /**
     * Screen arguments; the optional source is read only to tag the analytics event.
     */
    @Parcelize
    data class Args(
        val source: Source?
    ) : ScreenArgs()

    override val args: Args by lazy(OrdersFragmentSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * Read lazily from args, so args is resolved on first use; null means the caller gave no
     * source, and null is passed on to the event as is.
     */
    private val source: Source? by lazy { args.source }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this property must only be first read
     * from one thread, here the main thread.
     */
    internal val ordersViewModel: OrdersViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OrdersFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            OrdersFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            null
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is logged before super.onViewCreated, so each view creation, including a
        // recreation after returning from the back stack, logs one event.
        ECommerceKit.log(ECommerceEvent.ViewOrdersHistory(source = source))
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun ComposeScreenContent() {
        OrdersContent()
    }

    @Composable
    private fun Header(
        onBackPressed: () -> Unit
    ) {
        // The title is centered across the full width, independently of the back button aligned at
        // the start, so the icon does not push it off center.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = localizedString(AppStrings.HistoryTitle),
                style = AppText.bodyRegular_16,
                color = AppTheme.colors.titlePrimary,
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun OrdersContent() {
        val localDensity = LocalScreenContext.current
        // Converts the view model's paging flow into items whose load states and count drive every
        // flag below.
        val lazyPagingItems = ordersViewModel.orders.collectAsLazyPagingItems()
        // True while either a full refresh or a next-page append is loading; it decides whether
        // placeholder rows are added.
        val isLoading = lazyPagingItems.loadState.refresh is LoadState.Loading ||
            lazyPagingItems.loadState.append is LoadState.Loading
        val isEmpty = lazyPagingItems.itemCount == 0
        // derivedStateOf keyed on the items object makes readers recompose only when this boolean
        // flips, not on every load-state change.
        val isRefreshLoading by remember(lazyPagingItems) {
            derivedStateOf { lazyPagingItems.loadState.refresh is LoadState.Loading }
        }
        // Kept as a State object, not a delegated value, so the launched effect's block can read
        // its current value after launch.
        val refreshErrorState = remember(lazyPagingItems) {
            derivedStateOf { lazyPagingItems.loadState.refresh is LoadState.Error }
        }
        // the indicator only spins while refreshing a list that already has items
        val isLoadingProgress = isRefreshLoading && !isEmpty
        // The indicator's spinning follows isLoadingProgress, and pulling hands the items object
        // to the refresh closure.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isLoadingProgress,
            onRefresh = OrdersFragmentOrdersContentPullRefreshStateClosure1x1(lazyPagingItems)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfacePrimary)
                .testTag("screen_orders")
        ) {
            Header(onBackPressed = { ordersViewModel.dispatch(OrdersViewModel.Action.OnBackPressed) })
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .listContainer()
                    .pullRefresh(pullRefreshState)
            ) {
                // hidden only when the first load has finished without any orders
                if (lazyPagingItems.loadState.refresh !is LoadState.NotLoading || lazyPagingItems.itemCount != 0) {
                    // For example, during the first load the refresh state is Loading and
                    // itemCount is 0, so the list still shows: the top spacer plus five
                    // placeholders.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = rememberLazyListState()
                    ) {
                        // The leading spacer is itself a list item, so order rows start at index
                        // 1.
                        item {
                            Spacer(modifier = Modifier.height(4.dp))
                        }

                        // The key is built from both the order id and its status index, so an
                        // order whose status changes gets a new key and its row is treated as a
                        // new item.
                        items(
                            count = lazyPagingItems.itemCount,
                            key = lazyPagingItems.itemKey { order -> order.id + order.status.statusIndex },
                            itemContent = OrdersFragmentOrdersContentClosure1x2x1x1x2(
                                lazyPagingItems,
                                this@OrdersFragment
                            )
                        )

                        if (isLoading) {
                            // Five fixed-height boxes follow the real rows while isLoading is
                            // true, so they also show under existing orders during an append.
                            items(count = 5) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 8.dp)
                                        .height(96.dp)
                                        .background(Color(0xFFF5F5F5), RoundedCornerShape(12.dp))
                                )
                            }
                        }

                        // An append failure adds one extra row after the placeholders; the closure
                        // receives this fragment and the items so it can build that row.
                        if (lazyPagingItems.loadState.append is LoadState.Error) {
                            item(
                                content = OrdersFragmentOrdersContentClosure1x2x1x1x3(
                                    this@OrdersFragment,
                                    lazyPagingItems
                                )
                            )
                        }
                    }
                }
                // Drawn inside the same Box after the list, so it overlays the top of the list
                // instead of pushing it down.
                PullRefreshIndicator(
                    refreshing = isLoadingProgress,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = AppTheme.colors.categoryDefault
                )
            }
        }

        // The block restarts whenever the refresh-error flag changes value, in either direction,
        // and is given the screen context, the live error state and the items.
        LaunchedEffect(
            key1 = refreshErrorState.value,
            block = OrdersFragmentOrdersContentClosure2x1(this, localDensity, refreshErrorState, lazyPagingItems)
        )
    }

    /**
     * Internal, so it can be called from outside this class; the caller supplies the retry action,
     * and this only lays out a centered message above a centered button.
     */
    @Composable
    internal fun OrdersPageError(
        onRetryLoadPageClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = localizedString(AppStrings.FailedToLoadOrderHistory),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            AppButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = ButtonStyle(false),
                text = localizedString(AppStrings.ActionRetry),
                onClick = onRetryLoadPageClick
            )
        }
    }
}
