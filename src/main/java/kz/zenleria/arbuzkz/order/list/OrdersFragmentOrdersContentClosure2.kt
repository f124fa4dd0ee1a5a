package kz.zenleria.arbuzkz.order.list

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.order.domain.entity.Order
import unnamed.ListRetryAction
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.showMessage

/**
 * Shows the "failed to load" message, with a retry action that refreshes the orders,
 * whenever the items are in loading-error state.
 **/
internal class OrdersFragmentOrdersContentClosure2(
    private val fragment: OrdersFragment,
    private val textProvider: StringProvider,
    private val isLoadingErrorDelegate: State<Boolean>,
    private val orders: LazyPagingItems<Order>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message appears only while the error flag is true; when the flag is false this call
        // does nothing.
        if (isLoadingErrorDelegate.value) {
            // The retry action calls refresh, not retry, so the list reloads from the first page.
            fragment.showMessage(
                fragment,
                StringKey.FailedToLoadOrderHistory,
                textProvider,
                ListRetryAction { orders.refresh() },
                null,
                24
            )
        }
    }
}
