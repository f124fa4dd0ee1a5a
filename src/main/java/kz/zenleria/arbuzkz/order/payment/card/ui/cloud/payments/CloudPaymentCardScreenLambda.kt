/*
 * Renders CloudPaymentCardScreen with an empty order, the Idle event and no-op callbacks, so the
 * screen draws with no view model behind it.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo

internal val CloudPaymentCardScreenLambda: @Composable () -> Unit = {
    CloudPaymentCardScreen(
        CloudPaymentUiState(
            orderInfo = OrderInfo.empty
        ),
        Idle,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        { _, _ -> },
    )
}
