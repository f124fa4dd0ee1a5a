/*
 * Wraps the paging list as a plain no-argument callback, so a pull-to-refresh gesture reloads the
 * orders.
 */
package kz.zenleria.arbuzkz.order.list

import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.order.domain.entity.Order

/**
 * Pull-to-refresh callback that refreshes the orders.
 **/
internal class OrdersFragmentOrdersContentPullRefreshStateClosure(
    private val orders: LazyPagingItems<Order>
) : () -> Unit {
    override fun invoke() {
        orders.refresh()
    }
}
