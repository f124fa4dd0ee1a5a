/*
 * Renders a card entry form for a subscription payment and reacts to one-shot payment events
 * passed in by the caller. The caller holds all state: it passes the card number, expiry and CVC
 * field states plus an in-progress flag, and every edit or tap goes back out through a callback.
 * Focus moves forward on its own once the card number or expiry reaches a length threshold, and a
 * long enough CVC fires the same payment callback as the button. Each new event value is sent to
 * the matching callback and then acknowledged through onEventHandled.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardpayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.ui.TextFieldState
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CardPayment3DS
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CardPaymentError
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloseByTimer
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentUIEvent
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.Idle
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.OnBackPressed
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.OrderCardPaymentSuccess
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.SubscriptionPaymentSuccess
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CVVTextField
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CardNumberTextField
import kz.zenleria.arbuzkz.order.payment.card.ui.component.Header
import kz.zenleria.arbuzkz.order.payment.card.ui.component.MonthYearTextField
import unnamed.ActionButton
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.LocalStringProvider as LocalUIKitStrings
import unnamed.StringKey
import unnamed.appTypography
import unnamed.formatPrice as getFormattedPrice
import unnamed.localizedString as uiKitString

/**
 * The screen keeps no state, so edits appear only when the caller passes back updated
 * TextFieldState values. bnplActual is used only as the amount formatted into the button subtitle.
 */
@Composable
fun QuasaViaSubscriptionCardPaymentScreen(
    isPaymentInProgress: Boolean,
    cvcCode: TextFieldState,
    cardType: CardType,
    event: CloudPaymentUIEvent,
    cardNumber: TextFieldState,
    expirationDate: TextFieldState,
    bnplActual: Float,
    onBackClick: () -> Unit,
    onScanCardClick: () -> Unit,
    onMakePaymentClick: () -> Unit,
    onCardNumberValueChanged: (String) -> Unit,
    onExpirationDateValueChanged: (String) -> Unit,
    onCvcValueChanged: (String) -> Unit,
    onPaymentError: (String) -> Unit,
    onPaymentSuccess: () -> Unit,
    onEventHandled: () -> Unit,
    on3DSNeeded: (CardPayment) -> Unit,
) {
    // The provider is read here during composition because the LaunchedEffect block below is not
    // composable and cannot read CompositionLocals. The fallback error text comes from it.
    val textProvider = LocalUIKitStrings.current
    val focusManager = LocalFocusManager.current
    // This value can be null when no keyboard controller is available, hence the safe calls before
    // each hide().
    val keyboardController = LocalSoftwareKeyboardController.current

    // The form column is aligned to the top and the security notice column to the bottom of this
    // white full-size Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Header(onBackClick = onBackClick)

            CardNumberTextField(
                cardNumber = cardNumber.value,
                cardBrand = cardType,
                validation = cardNumber.validation,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onValueChange = { newValue ->
                    onCardNumberValueChanged(newValue)
                    if (newValue.length >= 16) {
                        // The check runs after the new value is reported. At 16 or more characters
                        // of the raw string, focus moves down to the expiry field in the row
                        // below. For example, pasting a 16-character number jumps straight on.
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                },
                onScanCardClick = onScanCardClick,
                onNextClick = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Weight 1f on both fields splits the row evenly between expiry and CVC, with 16dp
                // between them. Typing the fourth expiry character, as in 1226, moves focus right
                // to the CVC field.
                MonthYearTextField(
                    value = expirationDate.value,
                    validation = expirationDate.validation,
                    modifier = Modifier.weight(1f),
                    onValueChange = { newValue ->
                        onExpirationDateValueChanged(newValue)
                        if (newValue.length >= 4) focusManager.moveFocus(FocusDirection.Right)
                    },
                    onNextClick = {
                        focusManager.moveFocus(FocusDirection.Right)
                    },
                )

                CVVTextField(
                    value = cvcCode.value,
                    validation = cvcCode.validation,
                    modifier = Modifier.weight(1f),
                    onValueChange = { newValue ->
                        onCvcValueChanged(newValue)
                        // A complete CVC submits the payment right away.
                        if (newValue.length >= 3) {
                            // This branch runs on every change whose value has 3 or more
                            // characters, so any further edit at that length calls
                            // onMakePaymentClick again. The keyboard is hidden first, the same as
                            // with the button.
                            keyboardController?.hide()
                            onMakePaymentClick()
                        }
                    },
                    onNextClick = {
                        focusManager.moveFocus(FocusDirection.Down)
                    },
                )
            }

            Spacer(modifier = Modifier.size(24.dp))

            // The style switches on isPaymentInProgress alone. The subtitle formats bnplActual
            // through formatPrice, for example 18000f in the preview.
            ActionButton(
                style = if (isPaymentInProgress) ButtonLoadingStyle else ButtonEnabledStyle,
                text = uiKitString(StringKey.OrderPaymentPayText),
                subtitle = uiKitString(StringKey.OrderPaymentButtonSubtitle, bnplActual.getFormattedPrice()),
                onClick = {
                    keyboardController?.hide()
                    onMakePaymentClick()
                },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The grey text reuses the shared caption style and overrides only the font size, to
            // 10sp.
            Text(
                text = uiKitString(StringKey.OrderPaymentSecurityText),
                color = Color(0xFF828282),
                textAlign = TextAlign.Center,
                style = appTypography().caption.copy(fontSize = 10.sp),
            )

            Spacer(modifier = Modifier.size(8.dp))

            // The logo is decorative: a null contentDescription lets accessibility services skip
            // it.
            Image(
                painter = painterResource(R.drawable.ic_cloud_payments),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )
        }
    }

    // The block is keyed on event, so it restarts only when an unequal event value arrives.
    // Sending an equal event again does not re-run it, which is why every run ends with
    // onEventHandled so the caller can clear it.
    LaunchedEffect(event) {
        // Only three event kinds lead to a callback; timer close, order success, idle and
        // back-press are consumed without action. A CardPaymentError with a null message falls
        // back to the PaymentFailedToProceed text from the provider read above.
        when (event) {
            CloseByTimer -> Unit
            is CardPayment3DS -> on3DSNeeded(event.payment)
            is CardPaymentError -> onPaymentError(
                event.message
                    ?: textProvider.getString(StringKey.PaymentFailedToProceed),
            )
            is OrderCardPaymentSuccess -> Unit
            // Subscription success is forwarded to onPaymentSuccess, while the order-success case
            // above does nothing on this screen.
            SubscriptionPaymentSuccess -> onPaymentSuccess()
            Idle, OnBackPressed -> Unit
        }
        // This call runs after every branch, including those that do nothing, so each change of
        // key is acknowledged exactly once.
        onEventHandled()
    }
}

/**
 * The preview uses empty fields, no card brand, the Idle event and no-op callbacks. Its
 * LaunchedEffect therefore only calls the empty onEventHandled.
 */
@Preview
@Composable
private fun QuasaViaSubscriptionCardPaymentPreview() {
    QuasaViaSubscriptionCardPaymentScreen(
        isPaymentInProgress = false,
        cvcCode = TextFieldState(""),
        cardType = CardType.none,
        event = Idle,
        cardNumber = TextFieldState(""),
        expirationDate = TextFieldState(""),
        bnplActual = 18000f,
        onBackClick = {},
        onScanCardClick = {},
        onMakePaymentClick = {},
        onCardNumberValueChanged = {},
        onExpirationDateValueChanged = {},
        onCvcValueChanged = {},
        onPaymentError = {},
        onPaymentSuccess = {},
        onEventHandled = {},
        on3DSNeeded = {},
    )
}
