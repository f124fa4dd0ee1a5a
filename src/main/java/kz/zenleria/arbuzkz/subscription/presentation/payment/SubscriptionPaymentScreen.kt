/*
 * Shows the plan being paid for, the list of payment methods and the pay button, with all state
 * coming from the caller. A tap on a row calls onPaymentMethodSelected, and the caller passes the
 * new selection back in. One-shot results arrive as uiState, and each is handled in an effect that
 * then calls onPaymentEventHandled. The pay button stays disabled until some method is selected.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import unnamed.PrimaryButton
import unnamed.StringKey
import unnamed.appTypography
import unnamed.formatPrice
import unnamed.insetsPadding
import unnamed.localizedString

/**
 * Paying for the chosen plan: its name and price, the saved cards and "new card", and the pay
 * button. One-shot states of the view model go to the callbacks once and are reported handled.
 */
@Composable
fun SubscriptionPaymentScreen(
    paymentMethods: ImmutableList<SubscriptionPaymentMethod>,
    selectedPaymentMethod: SubscriptionPaymentMethod?,
    paymentProcess: Boolean,
    subscriptionInfo: SubscriptionInfo,
    uiState: SubscriptionPaymentState,
    onPayClicked: () -> Unit,
    onPaymentMethodSelected: (SubscriptionPaymentMethod) -> Unit,
    onPaymentErrorOccurred: (Exception) -> Unit,
    onNewCardPayClicked: (String) -> Unit,
    onPaymentSuccessOccurred: () -> Unit,
    onPaymentEventHandled: () -> Unit,
) {
    // Keyed on uiState, so it runs again only when the state changes by equals.
    LaunchedEffect(uiState) {
        when (uiState) {
            // Idle returns before onPaymentEventHandled, so only real events are reported handled.
            SubscriptionPaymentState.Idle -> return@LaunchedEffect
            is SubscriptionPaymentState.NewCardSelected -> onNewCardPayClicked(uiState.paymentId)
            SubscriptionPaymentState.PaymentSuccess -> onPaymentSuccessOccurred()
            is SubscriptionPaymentState.Error -> onPaymentErrorOccurred(uiState.cause)
        }
        // Reached after NewCardSelected, PaymentSuccess or Error, once their callback has
        // returned.
        onPaymentEventHandled()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .insetsPadding()
            .padding(16.dp)
            .testTag("screen_subscription_payment"),
    ) {
        Text(text = subscriptionInfo.name, style = appTypography().heading2)
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = formatPrice(subscriptionInfo.price),
            color = Color(0xFF333333),
            style = appTypography().title,
        )
        // Omitted when empty, so no blank caption is drawn.
        if (subscriptionInfo.additionalInfo.isNotEmpty()) {
            Text(text = subscriptionInfo.additionalInfo, color = Color(0xFF828282), style = appTypography().caption)
        }
        Spacer(modifier = Modifier.height(16.dp))
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The rows are built by index from the immutable list. A row counts as selected when
            // its item equals selectedPaymentMethod, so a null selection marks no row.
            items(count = paymentMethods.size) { index ->
                val item = paymentMethods[index]
                // Passes false for showDivider, so this list draws no dividers between rows.
                PaymentMethodRow(item, selectedPaymentMethod == item, onPaymentMethodSelected, false)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The button is disabled until some method is selected, and it shows a spinner while
        // paymentProcess is true.
        PrimaryButton(
            text = localizedString(StringKey.SubscriptionBuy),
            modifier = Modifier.testTag("button_pay_subscription"),
            enabled = selectedPaymentMethod != null,
            isLoading = paymentProcess,
            onClick = onPayClicked,
        )
    }
}
