/*
 * Pull-to-refresh handler that reloads the paged orders through refresh().
 */
package kz.zenleria.arbuzkz.order

import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.order.domain.entity.Order

internal class OrdersFragmentOrdersContentPullRefreshStateClosure1x1(
    private val orders: LazyPagingItems<Order>,
) : () -> Unit {
    override fun invoke() {
        orders.refresh()
    }
}
