package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.order.domain.entity.Order
import unnamed.WR

internal class OrderSupplementCheckoutFragmentOrderItemClosure1x1(
    private val onClick: (Order) -> Unit,
    private val order: Order
) : suspend (WR) -> Unit {
    override suspend fun invoke(scope: WR) {
        // The click is deferred 300 ms; if the scope is cancelled during the delay, onClick is
        // never called.
        delay(300)
        onClick(order)
    }
}
