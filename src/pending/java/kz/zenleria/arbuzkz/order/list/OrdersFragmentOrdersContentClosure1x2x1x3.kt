/*
 * Renders an error row inside the orders list, handing the list's retry function to the fragment's
 * page-error composable.
 */
package kz.zenleria.arbuzkz.order.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.order.domain.entity.Order

/**
 * Error item of the orders list; retrying calls [LazyPagingItems.retry].
 **/
internal class OrdersFragmentOrdersContentClosure1x2x1x3(
    private val fragment: OrdersFragment,
    private val orders: LazyPagingItems<Order>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // retry re-attempts only the failed load, whereas refresh reloads the list from the start.
        fragment.OrdersPageError(orders::retry)
    }
}
