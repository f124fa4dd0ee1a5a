/*
 * Renders the order-again header in its disabled form as one lazy list item. Tapping it logs a
 * repeat-order analytics event for this order and then toggles the view model's order-again state.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class OrderDetailsFragmentOrderDataContentClosure1x1x1(
    private val fragment: OrderDetailsFragment,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        with(fragment) {
            OrderAgainDisabledHeader {
                ECommerceKit.log(ECommerceEvent.RepeatOrder(args.orderId))
                viewModel.toggleOrderAgainState()
            }
        }
    }
}
