/*
 * A suspend block that runs in a coroutine scope. When the loading-error flag is set, it shows the
 * order-history error snackbar, whose retry action refreshes the paged orders.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.order.domain.entity.Order

internal class OrdersFragmentOrdersContentClosure2x1(
    private val fragment: OrdersFragment,
    private val textProvider: TextProvider,
    private val isLoadingErrorState: State<Boolean>,
    private val orders: LazyPagingItems<Order>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once, when the block runs; if it is false, the block does nothing.
        if (isLoadingErrorState.value) {
            fragment.ShowErrorSnackbar(
                fragment,
                OrderErrorMessage.FailedToLoadOrderHistory,
                textProvider,
                RetryAction { orders.refresh() },
            )
        }
    }
}
