/*
 * A suspend callback that waits 300 milliseconds and then passes the captured order to onClick.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.order.domain.entity.Order
import kotlinx.coroutines.CoroutineScope

internal class OrderSupplementCheckoutFragmentOrderItemClosure1x1(
    private val onClick: (Order) -> Unit,
    private val order: Order
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during the delay, onClick is never called.
        delay(300)
        onClick(order)
    }
}
