package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.order.domain.entity.Order
import unnamed.BaseFragment

class OrderDetailsFragment : BaseFragment() {

    /**
     * Placeholder for the order-again header: two shimmer bars, 34 dp apart, centered as a group
     * across the full width.
     */
    @Composable
    private fun OrderAgainLoadingHeader() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(34.dp, Alignment.CenterHorizontally),
        ) {
            Shimmer(
                modifier = Modifier.size(146.dp, 30.dp),
            )

            Shimmer(
                modifier = Modifier.size(163.dp, 24.dp),
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun OrderDataContent(
        order: Order,
        orderAgainState: OrderAgainState,
    ) {
        // These are read as State objects rather than values and handed to the item lambdas, so
        // only the rows that read them recompose when a flow emits.
        val productComponents = viewModel.productComponents.collectAsState()
        val receiptLoading = viewModel.receiptLoading.collectAsState()
        val invoiceLoading = viewModel.invoiceLoading.collectAsState()
        // Unlike the others this is delegated, because its plain Boolean is needed here for both
        // the refresh state and the indicator.
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val discount = viewModel.friendsDiscount.collectAsState()
        val isSubscribed = viewModel.isFriends.collectAsState()
        // The indicator is driven by the view model's isRefreshing flow, so refreshing stays true
        // until the view model clears it, not when the gesture ends.
        val refreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = OrderDetailsFragmentOrderDataContentRefreshStateClosure(viewModel),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .pullRefresh(refreshState),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // capture-free item lambdas hoisted by the Compose compiler
                val singletons = `ComposableSingletons$OrderDetailsFragmentKt`

                item(content = singletons.`lambda-4`)

                // Exactly one order-again header row is always added, and its content differs
                // between the disabled and enabled states.
                when (orderAgainState) {
                    OrderAgainState.Disabled -> {
                        item(
                            content = OrderDetailsFragmentOrderDataContentClosure1x1x1(this@OrderDetailsFragment),
                        )
                    }

                    is OrderAgainState.Enabled -> {
                        item(
                            content = OrderDetailsFragmentOrderDataContentClosure1x1x2(
                                this@OrderDetailsFragment,
                                orderAgainState,
                            ),
                        )
                    }
                }

                // The express row is added only for express orders.
                if (order.isExpress()) {
                    item(content = OrderDetailsFragmentOrderDataContentClosure1x1x3(order))
                }

                item(content = singletons.`lambda-5`)

                item(
                    content = OrderDetailsFragmentOrderDataContentClosure1x1x4(this@OrderDetailsFragment, order),
                )

                item(content = singletons.`lambda-6`)

                // The flag is read every time this list content runs, so a change to the remote
                // value takes effect on a later recomposition without reopening the screen.
                if (RemoteConfig.getBoolean(RemoteConfig.Key.FreshOrderDetailsEnabled)) {
                    item(
                        content = OrderDetailsFragmentOrderDataContentClosure1x1x5(
                            this@OrderDetailsFragment,
                            orderAgainState,
                            productComponents,
                        ),
                    )
                    item(content = singletons.`lambda-7`)
                    item(
                        content = OrderDetailsFragmentOrderDataContentClosure1x1x6(this@OrderDetailsFragment, order),
                    )
                } else {
                    item(
                        content = OrderDetailsFragmentOrderDataContentClosure1x1x7(
                            this@OrderDetailsFragment,
                            order,
                            orderAgainState,
                        ),
                    )
                    item(content = singletons.`lambda-8`)
                    item(
                        content = OrderDetailsFragmentOrderDataContentClosure1x1x8(this@OrderDetailsFragment, order),
                    )
                }

                item(
                    content = OrderDetailsFragmentOrderDataContentClosure1x1x9(
                        this@OrderDetailsFragment,
                        isSubscribed,
                        discount,
                    ),
                )

                item(content = singletons.`lambda-9`)

                // A null, empty or whitespace-only invoice URL hides the invoice row entirely
                // instead of showing a row with nothing to open.
                if (!order.invoiceUrl.isNullOrBlank()) {
                    item(
                        content = OrderDetailsFragmentOrderDataContentClosure1x1x10(
                            this@OrderDetailsFragment,
                            invoiceLoading,
                        ),
                    )
                }

                // Only the first receipt is checked, so later receipts never decide whether this
                // row appears; a null or empty receipts list hides the row.
                val pdfUrl = order.receipts?.firstOrNull()?.pdfUrl
                if (!pdfUrl.isNullOrBlank()) {
                    item(
                        content = OrderDetailsFragmentOrderDataContentClosure1x1x11(
                            this@OrderDetailsFragment,
                            receiptLoading,
                        ),
                    )
                }

                item(content = singletons.`lambda-10`)

                // A trailing item is added only while the order-again bar is visible, so the last
                // rows can scroll clear of the bar that overlays the bottom of the list.
                if (orderAgainState is OrderAgainState.Enabled) {
                    item(content = singletons.`lambda-11`)
                }
            }

            // The bar slides by its own full height ("it"), entering from below and leaving
            // downward, and is aligned to the bottom of the Box so it overlays the list instead of
            // taking layout space.
            AnimatedVisibility(
                visible = orderAgainState is OrderAgainState.Enabled,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(initialOffsetY = { it }),
                exit = slideOutVertically(targetOffsetY = { it }),
                content = OrderDetailsFragmentOrderDataContentClosure1x4(this@OrderDetailsFragment),
            )

            // The indicator is declared after the list and the bar, so it draws above both at the
            // top of the Box.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF53C95A),
            )
        }
    }
}
