/*
 * Turns the Sonic screen's action into navigation: dispatch matches the action and passes the
 * order info given at construction to the order success screen through the router.
 */
package kz.zenleria.arbuzkz.checkout.presentation.sonic

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import unnamed.Router
import androidx.lifecycle.ViewModel
class MCSonicViewModel(
    val router: Router,
    val orderInfo: OrderInfo,
) : ViewModel() {

    private fun navigateToOrderSuccess(info: OrderInfo) {
        router.navigateTo(CheckoutScreens.OrderOperationSuccessScreen(OrderOperationSuccessFragment.Args(Operation.Order(info))))
    }

    fun dispatch(action: MCSonicAction) {
        when (action) {
            is MCSonicAction.NavigateToOrderOperationSuccess -> {
                // Always uses the constructor's orderInfo, since the action carries no data of its
                // own.
                navigateToOrderSuccess(orderInfo)
            }
        }
    }
}
