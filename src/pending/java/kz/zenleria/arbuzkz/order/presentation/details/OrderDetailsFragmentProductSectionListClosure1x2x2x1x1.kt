/*
 * Suspending click handler that waits 200 ms and then passes the ordered item's Product to
 * onClick. Cancelling the coroutine during the delay means onClick never runs.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import kz.zenleria.arbuzkz.product.entity.Product

internal class OrderDetailsFragmentProductSectionListClosure1x2x2x1x1(
    private val onClick: (Product) -> Unit,
    private val product: OrderProduct,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        onClick(product.product)
    }
}
