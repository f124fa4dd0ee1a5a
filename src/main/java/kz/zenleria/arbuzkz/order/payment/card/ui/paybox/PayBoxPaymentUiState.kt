/*
 * PayBox screen state: loading, a payment page URL to show, or an exception.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

sealed interface PayBoxPaymentUiState {
    data object Loading : PayBoxPaymentUiState

    class Payment(
        val paymentUrl: String,
    ) : PayBoxPaymentUiState

    class Error(
        val error: Exception,
    ) : PayBoxPaymentUiState
}
