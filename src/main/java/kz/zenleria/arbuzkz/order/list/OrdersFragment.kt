/*
 * Shows the user's order history as a paged Compose list with pull-to-refresh, grey placeholder
 * rows while a page loads, and a retry row when a later page fails. Taps on an order, and the back
 * button, become actions dispatched to the view model. The paging items are collected during
 * composition and kept in a field, so a refresh event from the view model can reach the list shown
 * on screen. An analytics event is logged each time the view is created, and then both the
 * fragment and the view model are initialised.
 */
package kz.zenleria.arbuzkz.order.list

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
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.order.domain.entity.Order

import kz.zenleria.arbuzkz.order.OrdersViewModel
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment

import unnamed.BaseComposeFragment
import unnamed.LocalStringProvider
import unnamed.PrimaryButton
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.UiEvent
import unnamed.appTypography
import unnamed.localizedString

class OrdersFragment :
    BaseComposeFragment(0) {
    /**
     * NONE mode does no locking, so this property must only be first read from a single thread, as
     * fragment callbacks and composition are.
     */
    override val viewmodel: OrdersViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OrdersFragmentSpecialInlinedViewModelDefaultClosure2(
            this, null, OrdersFragmentSpecialInlinedViewModelDefaultClosure(this), null, null
        )
    )
    override val args: Args by lazy(OrdersFragmentSpecialInlinedGetFragmentArgsClosure(this))
    /**
     * May be null. It is then passed as-is into the analytics event.
     */
    private val source: Source? by lazy { args.source }

    /**
     * Null until the first composition. Before that, a refresh event does nothing because of the
     * safe call in handleEvents.
     */
    private var orders: LazyPagingItems<Order>? = null

    /*************************************************************************
     * Base methods
     *************************************************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, including a return from the back stack, so the event
        // fires once per created view rather than once per fragment.
        ECommerceKit.log(ECommerceEvent.ViewOrdersHistory(source))

        initialize()
        viewmodel.initialize()
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun ComposeScreenContent() {
        // This is reassigned on each recomposition, so the field always points at the items
        // currently on screen.
        orders = viewmodel.orders.collectAsLazyPagingItems()
        orders?.let { OrdersContent(it) }
    }

    /**
     * Only the refresh event is handled. Any other event falls through the when and is ignored.
     */
    override fun handleEvents(event: UiEvent) {
        when (event) {
            is OrdersListEvent.RefreshList -> orders?.refresh()
        }
    }

    /*************************************************************************
     * Compose methods
     *************************************************************************/

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun OrdersContent(orders: LazyPagingItems<Order>) {
        // This value is only used by the LaunchedEffect at the end of this method.
        val navigation = LocalStringProvider.current
        // True while either the first page or a further page is loading. This drives the five
        // placeholder rows below.
        val isRefreshing: Boolean =
            orders.loadState.refresh is LoadState.Loading ||
                    orders.loadState.append is LoadState.Loading
        // True whenever no orders are loaded, whatever the load state.
        val isAppending = orders.itemCount == 0


        // These derived states are remembered per paging instance. Readers recompose only when the
        // result flips, not on every load-state change.
        val isPageLoading: Boolean by remember(orders) {
            derivedStateOf { orders.loadState.refresh is LoadState.Loading }
        }

        // This is kept as a State rather than delegated, because the LaunchedEffect below reads
        // its value as a key.
        val isEmptyState = remember(orders) {
            derivedStateOf { orders.loadState.refresh is LoadState.Error }
        }

        // The spinner shows only when the first page is reloading over orders already shown. For
        // example, a first load with 0 items gives isAppending true, so the spinner stays hidden
        // and the placeholder rows show instead.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isPageLoading && !isAppending,
            onRefresh = OrdersFragmentOrdersContentPullRefreshStateClosure(orders))

        Column(
            Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
                .testTag("screen_orders")
        ) {
            Header(onBackPressed = { viewmodel.dispatch(OrdersListAction.OnBackPressed) })

            Spacer(Modifier.height(4.dp))

            Box(
                Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // Display the appropriate content based on the UI state
                if (orders.loadState.refresh !is LoadState.NotLoading || orders.itemCount != 0) {
                    LazyColumn(Modifier.fillMaxSize(), state = rememberLazyListState()) {
                        item {
                            Spacer(Modifier.height(8.dp))
                        }

                        // LazyColumn requires unique keys. This key is built from both the order
                        // id and its status index.
                        items(
                            count = orders.itemCount,
                            key = orders.itemKey { order -> order.id + order.status.statusIndex },
                        ) { index ->
                            // Indexing LazyPagingItems also tells paging which position is in
                            // view. A null entry is a placeholder not loaded yet and draws nothing.
                            orders[index]?.let { order ->
                                // Only id, status index and the expanded flag go to the details
                                // screen.
                                OrderItem(order) { expanded ->
                                    viewmodel.dispatch(
                                        OrdersListAction.NavigateToOrderDetailsScreen(
                                            OrderDetailsFragment.Args(order.id, order.statusIndex, expanded)
                                        )
                                    )
                                }
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                        }

                        // With refresh Loading, the 5 grey boxes follow any orders already shown.
                        // They also follow during a page append, so they appear below the loaded
                        // rows.
                        if (isRefreshing) {
                            // Placeholder rows while a page is loading
                            items(count = 5) {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 8.dp)
                                        .height(72.dp)
                                        .background(Color(0xFFF5F5F5))
                                )
                            }
                        }

                        // This covers a failure of a later page only. A failure of the first page
                        // shows in refresh, which is what isEmptyState tracks.
                        if (orders.loadState.append is LoadState.Error) {
                            // The retry re-runs only the failed load.
                            item { OrdersPageError(orders::retry) }
                        }
                    }
                }


                // This uses the same condition as the pull-refresh state above, so the indicator
                // and the gesture agree on when a refresh is running.
                PullRefreshIndicator(
                    isPageLoading && !isAppending,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    contentColor = Color(0xFF53C95A)
                )
            }
        }

        // The effect restarts each time refresh switches into or out of Error. The running block
        // gets the fragment, the string provider, that state and the paging items.
        LaunchedEffect(
            isEmptyState.value,
            OrdersFragmentOrdersContentClosure2(this, navigation, isEmptyState, orders)
        )
    }

    /**
     * The title is centred across the full width, independent of the back button's width at the
     * start edge.
     */
    @Composable
    private fun Header(onBackPressed: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            IconButton(onClick = onBackPressed, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Text(
                text = localizedString(StringKey.HistoryTitle),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF333333),
                style = appTypography().title
            )
        }
    }

    /**
     * This is shown as a single list item beneath the loaded orders. Its button calls the retry it
     * is given.
     */
    @Composable
    internal fun OrdersPageError(onRetryLoadPageClick: () -> Unit) {
        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = localizedString(StringKey.FailedToLoadOrderHistory),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            PrimaryButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = localizedString(StringKey.ActionRetry),
                onClick = onRetryLoadPageClick
            )
        }
    }

    /**
     * The only screen argument is the analytics source. It is read lazily through the args
     * property above.
     */
    @Parcelize
    data class Args(val source: Source?) : ScreenArgs()
}
