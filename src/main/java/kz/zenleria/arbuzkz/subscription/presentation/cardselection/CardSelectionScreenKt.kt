/*
 * Renders a payment-method picker: a heading, a lazy list with one selectable row per method, and
 * a select button that can show a loading state. The screen keeps no state of its own. The caller
 * supplies the method list, the current selection, the loading flag and a one-shot event, and gets
 * user actions back through callbacks. Each new event value is sent once to the matching callback
 * and then acknowledged through onEventHandled.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.subscription.presentation.payment.PaymentMethodRow
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.PrimaryButton
import unnamed.RateTextKeys
import unnamed.insetsPadding
import unnamed.stringResource

@Composable
fun CardSelectionScreen(
    paymentMethods: List<SubscriptionPaymentMethod>,
    selectedPaymentMethod: SubscriptionPaymentMethod,
    isLoading: Boolean,
    uiEvent: CardSelectionEvent,
    onSelectPaymentMethod: (SubscriptionPaymentMethod) -> Unit,
    onNewCardSelected: (PayBoxUrl) -> Unit,
    onExistingCardSelected: () -> Unit,
    onSelectClicked: () -> Unit,
    onEventHandled: () -> Unit,
    onError: (Exception) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().insetsPadding().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(RateTextKeys.PaymentType),
            modifier = Modifier.align(Alignment.Start),
            style = AppTypography.heading2
        )
        Spacer(modifier = Modifier.height(32.dp))
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // The extension below adds one row per method, in list order.
            cardSelectionItems(
                paymentMethods = paymentMethods,
                selectedPaymentMethod = selectedPaymentMethod,
                onSelectPaymentMethod = onSelectPaymentMethod
            )
        }
        Spacer(modifier = Modifier.height(28.dp))
        PrimaryButton(
            text = stringResource(RateTextKeys.Select),
            onClick = onSelectClicked,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            isLoading = isLoading,
        )
    }

    // Keyed on uiEvent, the effect restarts only when an unequal event value arrives, so
    // recomposing with the same event does not fire its callback twice.
    LaunchedEffect(uiEvent) {
        when (uiEvent) {
            is CardSelectionEvent.Idle -> Unit
            is CardSelectionEvent.Error -> onError(uiEvent.cause)
            is CardSelectionEvent.CardSelected -> onExistingCardSelected()
            is CardSelectionEvent.NewCardSelected -> onNewCardSelected(uiEvent.url)
        }
        // This runs after every branch, Idle included, so each distinct event value is
        // acknowledged exactly once.
        onEventHandled()
    }
}

private fun LazyListScope.cardSelectionItems(
    paymentMethods: List<SubscriptionPaymentMethod>,
    selectedPaymentMethod: SubscriptionPaymentMethod,
    onSelectPaymentMethod: (SubscriptionPaymentMethod) -> Unit,
) {
    // Items get no explicit key, so rows are identified by position. An empty list renders no
    // rows, as in the preview.
    items(
        count = paymentMethods.size,
    ) { index ->
        val paymentMethod = paymentMethods[index]
        PaymentMethodRow(
            item = paymentMethod,
            selected = selectedPaymentMethod == paymentMethod,
            onSelect = onSelectPaymentMethod,
            true
        )
    }
}

@Composable
@Preview
private fun CardSelectionScreenPreview() {
    // The preview passes an empty list and no-op callbacks, so only the heading and the button
    // appear.
    AppTheme {

        CardSelectionScreen(
            paymentMethods = listOf(),
            selectedPaymentMethod = SubscriptionPaymentMethod.NewCard,
            isLoading = false,
            uiEvent = CardSelectionEvent.Idle,
            onSelectPaymentMethod = { },
            onNewCardSelected = { },
            onExistingCardSelected = { },
            onSelectClicked = { },
            onEventHandled = { },
            onError = { },
        )
    }
}
