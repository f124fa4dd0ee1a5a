/*
 * One-off events for the PayBox screen: nothing pending, showing the timer dialog, or cancelling
 * by timer.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

sealed interface PayBoxPaymentEvent {
    data object Idle : PayBoxPaymentEvent

    data object ShowTimerDialog : PayBoxPaymentEvent

    data object CancelPaymentByTimer : PayBoxPaymentEvent
}
