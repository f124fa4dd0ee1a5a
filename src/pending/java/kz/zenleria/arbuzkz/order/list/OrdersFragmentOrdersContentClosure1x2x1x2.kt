package kz.zenleria.arbuzkz.order.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment

/**
 * Item content of the orders list: an order is resolved from the item [index]; absent
 * orders render nothing; otherwise the [OrderItem] composable is emitted with a
 * navigate callback, followed by the spacer.
 **/
internal class OrdersFragmentOrdersContentClosure1x2x1x2(
    private val orders: LazyPagingItems<Order>,
    private val fragment: OrdersFragment
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems also tells paging which position is in view, which can start
        // the next page load. A null entry is a placeholder that is not loaded yet, and it draws
        // nothing, not even the spacer.
        val order = orders[index] ?: return
        // The callback passes only id, status index and the expanded flag, so the details screen
        // gets its arguments without holding a reference to the order object.
        OrderItem(
            order,
            { expanded ->
                fragment.viewmodel.dispatch(
                    OrdersListAction.NavigateToOrderDetailsScreen(
                        OrderDetailsFragment.Args(
                            order.id,
                            order.statusIndex,
                            expanded
                        )
                    )
                )
            }
        )
        // This trailing spacer keeps each order row's gap equal to the one after loading rows.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
