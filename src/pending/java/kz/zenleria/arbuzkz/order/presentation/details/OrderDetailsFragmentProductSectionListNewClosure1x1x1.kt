/*
 * Suspending click handler that waits 200 ms and then passes the whole OrderProduct, not its
 * Product, to onClick. Cancellation during the delay skips the call.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct

internal class OrderDetailsFragmentProductSectionListNewClosure1x1x1(
    private val onClick: (OrderProduct) -> Unit,
    private val orderedProduct: OrderProduct,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        onClick(orderedProduct)
    }
}
