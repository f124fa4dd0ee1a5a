/*
 * Actions sent to the PayBox card payment screen: loading the payment URL, reporting success, the
 * cancel timer, finishing and back presses.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

sealed interface PayBoxPaymentAction {
    data object LoadPayBoxUrl : PayBoxPaymentAction
    data object PaymentSuccess : PayBoxPaymentAction
    
    // Запустить таймер отмены
    data object StartCancelPaymentTimer : PayBoxPaymentAction
    
    // Завершить flow
    data object FinishFlow : PayBoxPaymentAction
    
    // Системное событие «Назад»
    data object OnBackPressed : PayBoxPaymentAction
}
