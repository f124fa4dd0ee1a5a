/*
 * Logs the analytics event matching the checkout source: order creation for going to payment,
 * order supplement for adding to an order; every other source logs nothing.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.basket.domain.entity.UpdateCartSource

class BasketViewModelNavigateToCheckoutClosure(
    private val source: UpdateCartSource,
    private val model: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (source) {
            UpdateCartSource.GO_TO_PAYMENT -> {
                model.logUserClickedOrderCreate()
            }
            UpdateCartSource.ADD_TO_ORDER -> {
                model.logUserClickedOrderSupplement()
            }
            else -> {}
        }
    }
}
