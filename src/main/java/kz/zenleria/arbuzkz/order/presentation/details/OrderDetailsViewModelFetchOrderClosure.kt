/*
 * Runs one order-details load against the view model's state. It marks loading and fetches the
 * order by orderId. On success it disables order-again, checks the rating, may open the payment
 * dialog and publishes product components. It then emits the final OrderState.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import unnamed.OrderState

/** Loads the order and publishes the result to the view model's state flows. */
internal class OrderDetailsViewModelFetchOrderClosure(
    private val isRefreshed: Boolean,
    private val viewModel: OrderDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A refresh only raises the refreshing flag, so the shown order stays on screen; a
            // first load replaces it with Loading.
            if (isRefreshed) {
                _isRefreshing.value = true
            } else {
                _order.emit(OrderState.Loading)
            }

            val orderResult = getOrderDetailsUseCase.invoke(orderId)

            orderResult.onSuccess { newOrder ->
                _orderAgainState.emit(OrderAgainState.Disabled)

                newOrder.rateId?.let { checkOrderRate(it) }

                // Because this reads _isRefreshing, the payment dialog opens only on a first load
                // with an unexpired deadline.
                if (openCompletePaymentFirst && !_isRefreshing.value) {
                    newOrder.paymentDeadline?.let { deadlineDate ->
                        if (deadlineDate.time >= Date().time) {
                            // A failed count becomes null, which is still stored and passed on.
                            val count = getOrderCountUseCase.invoke().getOrNull()
                            orderCount = count
                            navigateToOrderDetailsPaymentDialog(newOrder, count)
                        }
                    }
                }

                if (RemoteConfig.getBoolean(RemoteConfig.Key.FreshOrderDetailsEnabled)) {
                    newOrder.products?.let { products ->
                        _productComponents.emit(OrderDetailsProductListComposer.compose(products))
                    }
                }
            }

            val orderState = orderResult.fold({ OrderState.OrderSuccess(it) }, { OrderState.OrderError(it) })
            // Cleared on both success and failure, before the final emit.
            _isRefreshing.value = false
            _order.emit(orderState)
        }
    }
}
