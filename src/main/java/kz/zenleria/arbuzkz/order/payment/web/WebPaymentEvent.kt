/*
 * One-shot web payment screen events; Loading carries a flag, NavigateToOrderSuccess carries the
 * order.
 */
package kz.zenleria.arbuzkz.order.payment.web

import kz.zenleria.arbuzkz.order.success.Operation

sealed interface WebPaymentEvent {
    object OnBackPressed : WebPaymentEvent
    object ContinuePayment : WebPaymentEvent
    class Loading(val value: Boolean) : WebPaymentEvent
    class NavigateToOrderSuccess(val order: Operation.Order) : WebPaymentEvent
}
