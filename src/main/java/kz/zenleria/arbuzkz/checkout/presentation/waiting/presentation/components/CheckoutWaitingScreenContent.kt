/*
 * Builds the whole checkout waiting screen from an `OrderInfo`, with a header at the top, the body
 * in the middle and, in one case, a footer at the bottom. Whether the payment counts as approved
 * comes only from whether the order's payment deeplink is empty. That flag picks the body text and
 * decides whether the footer is shown. Every user action from the header and footer goes up
 * unchanged through the one `onUiAction` callback.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.Unit

import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.viewmodel.intents.CheckoutWaitingActions

@Composable
internal fun CheckoutWaitingScreenContent(
    orderInfo: OrderInfo,
    onUiAction: (CheckoutWaitingActions) -> Unit,
) {
    // The deeplink is the `remember` key, so the flag is recomputed only when it changes; an empty
    // deeplink means approved, for example "" gives true, which hides the footer and shows the
    // in-progress text.
    val isApproved = remember(orderInfo.freedomPaymentDeeplink) {
        orderInfo.freedomPaymentDeeplink.isEmpty()
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF))
            .systemBarsPadding()
            .padding(16.dp),
    ) {
        CheckoutWaitingHeader(onUiAction = onUiAction)

        CheckoutWaitingBody(
            isApproved = isApproved,
            modifier = Modifier.weight(1f)
        )

        if (!isApproved) {
            CheckoutWaitingFooter(onUiAction = onUiAction)
        }
    }
}

/**
 * The preview uses `OrderInfo.empty` with a no-op action handler, so it renders whichever state
 * that empty value's deeplink leads to.
 */
@Preview
@Composable
private fun PreviewCheckoutWaitingScreenContent() {
    CheckoutWaitingScreenContent(
        orderInfo = OrderInfo.empty,
        onUiAction = {},
    )
}
