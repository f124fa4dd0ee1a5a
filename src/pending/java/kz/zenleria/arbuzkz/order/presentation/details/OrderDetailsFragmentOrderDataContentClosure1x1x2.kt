/*
 * Renders the enabled order-again header as a list item. It passes the header the current
 * select-all flag, plus actions that toggle all products or toggle the order-again state.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class OrderDetailsFragmentOrderDataContentClosure1x1x2(
    private val fragment: OrderDetailsFragment,
    private val orderAgainState: OrderAgainState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        with(fragment) {
            // The state must be Enabled here, or the cast throws ClassCastException.
            OrderAgainEnabledHeader(
                (orderAgainState as OrderAgainState.Enabled).toggleAllProducts,
                OrderAgainToggleAllAction(viewModel),
                OrderAgainToggleOrderAgainStateAction(viewModel)
            )
        }
    }
}
