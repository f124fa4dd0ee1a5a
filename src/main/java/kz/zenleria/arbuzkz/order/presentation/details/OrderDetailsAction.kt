/*
 * Closed set of actions the order details screen emits, each carrying only its destination's data,
 * so handlers can match them exhaustively.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.analytics.Source
import unnamed.OrderSuccessScope

sealed class OrderDetailsAction : OrderSuccessScope {

    data class NavigateToFreedomSuperApp(val link: String) : OrderDetailsAction()

    data object OnBackPressed : OrderDetailsAction()

    data class NavigateToChangeDeliveryDateDialogScreen(val args: ChangeDeliveryDateFragment.Args) : OrderDetailsAction()

    /**
     * Plain class, not data class, so two instances compare by identity.
     */
    class NavigateToSubscriptionPlans(val source: Source) : OrderDetailsAction()

    class NavigateToOrderDetailsCostChangeInfo(val isOverpayment: Boolean) : OrderDetailsAction()

}
