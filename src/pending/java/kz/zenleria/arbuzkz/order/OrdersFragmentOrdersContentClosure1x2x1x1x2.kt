/*
 * Renders one row of the paged order list. It looks up the order at the given index and skips the
 * row if that order isn't loaded yet. It builds a click handler that asks the orders view model to
 * open the details screen, then draws the order item followed by a 10 dp gap.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment

internal class OrdersFragmentOrdersContentClosure1x2x1x1x2(
    private val orders: LazyPagingItems<Order>,
    private val fragment: OrdersFragment,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        itemIndex: Int,
    ) {
        // Indexing the paging items returns null for a placeholder that hasn't loaded, and then
        // nothing is emitted for this row, not even the spacer.
        val order = orders[itemIndex] ?: return
        // Keyed on fragment and order, so recompositions reuse the same lambda until either
        // changes; OrderItem supplies canCancel, which is passed along with the order id and
        // status index.
        val onClick: (canCancel: Boolean) -> Unit =
            remember(fragment, order) {
                { canCancel: Boolean ->
                    fragment.ordersViewModel.dispatch(
                        OrdersViewModel.Action.NavigateToOrderDetailsScreen(
                            OrderDetailsFragment.Args(
                                order.id,
                                order.statusIndex,
                                canCancel,
                            ),
                        ),
                    )
                }
            }
        OrderItem(
            order,
            onClick,
        )
        Spacer(Modifier.height(10.dp))
    }
}
