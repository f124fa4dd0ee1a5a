/*
 * Renders the error row of the paged list and hands the fragment's OrdersPageError a callback that
 * retries the failed page load.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.order.domain.entity.Order

internal class OrdersFragmentOrdersContentClosure1x2x1x1x3(
    private val fragment: OrdersFragment,
    private val orders: LazyPagingItems<Order>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Keyed on orders, so the bound retry reference stays the same across recompositions.
        val retry =
            remember(orders) {
                orders::retry
            }
        fragment.OrdersPageError(
            retry,
        )
    }
}
