/*
 * Suspending click handler that waits 200 ms and then gives the whole OrderProduct to onClick. If
 * the coroutine is cancelled while waiting, the call is skipped.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct

internal class OrderDetailsFragmentProductSectionListNewClosure1x2x2x1x1(
    private val onClick: (OrderProduct) -> Unit,
    private val orderedProduct: OrderProduct,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        onClick(orderedProduct)
    }
}
