/*
 * Renders a card payment form whose field values come from CloudPaymentUiState, and sends every
 * edit or tap upward as a CloudPaymentAction through onAction, so the screen keeps no card data of
 * its own. Edits to the card number and expiry move keyboard focus once enough characters are
 * typed. A three-character CVV or the pay button hides the keyboard and sends MakePayment.
 * One-shot results arrive as a CloudPaymentUIEvent, are routed to the matching callback inside a
 * LaunchedEffect, and are then acknowledged with OnEventHandled.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CVVTextField
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CancelConfirmationDialog
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CardNumberTextField
import kz.zenleria.arbuzkz.order.payment.card.ui.component.GenerateDescriptionTextEffect
import kz.zenleria.arbuzkz.order.payment.card.ui.component.Header
import kz.zenleria.arbuzkz.order.payment.card.ui.component.MonthYearTextField
import java.util.Date
import unnamed.ActionButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.ButtonEnabledStyle
import unnamed.ButtonLoadingStyle
import unnamed.LocalStringProvider
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.formatPrice
import unnamed.localizedString

/**
 * Navigation and payment results leave the screen only through the on* callbacks; the only local
 * state is the cancel dialog's visibility and its description text.
 */
@Composable
fun CloudPaymentCardScreen(
    state: CloudPaymentUiState,
    uiEvent: CloudPaymentUIEvent,
    onAction: (CloudPaymentAction) -> Unit,
    onBackClicked: () -> Unit,
    onScanClicked: () -> Unit,
    onCancelPaymentClicked: () -> Unit,
    onClose: () -> Unit,
    onCardPayment3DS: (CardPayment) -> Unit,
    onCardPaymentSuccess: (type: CardType) -> Unit,
    onCardPaymentError: (String?, StringProvider) -> Unit
) {
    // Read during composition because the LaunchedEffect block is not composable and cannot read
    // LocalStringProvider itself; the captured provider is handed to onCardPaymentError.
    val textProvider = LocalStringProvider.current
    // Focus and keyboard handles are passed into the plain helper functions below, which cannot
    // read composition locals; the keyboard controller may be null, and the helpers allow for
    // that.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered across recompositions; set true only by the OnBackPressed event and cleared by
    // either dialog button.
    var cancelPaymentDialogVisible by remember { mutableStateOf(false) }
    // Starts empty and is filled by GenerateDescriptionTextEffect from the payment deadline, so a
    // dialog opened before that effect reports would show empty text.
    var orderCancelDescription by remember { mutableStateOf(AnnotatedString("")) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White.copy(), shape = RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header(onBackClick = onBackClicked)

            // Every change is forwarded unfiltered; both a 16-character value and the keyboard's
            // next action move focus down.
            CardNumberTextField(
                cardNumber = state.cardNumber.value,
                cardBrand = state.cardType,
                validation = state.cardNumber.validation,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onValueChange = { newValue ->
                    onCardNumberChanged(
                        onAction = onAction,
                        focusManager = focusManager,
                        text = newValue
                    )
                },
                onScanCardClick = onScanClicked,
                onNextClick = { focusManager.focusCvcFromCardNumber() }
            )

            Spacer(modifier = Modifier.size(size = 16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            ) {
                // Equal weights of 1 give this field and the CVV field each half of the row, minus
                // the 16 dp gap.
                MonthYearTextField(
                    value = state.expirationDate.value,
                    validation = state.expirationDate.validation,
                    modifier = Modifier.weight(weight = 1f),
                    onValueChange = { newValue ->
                        onExpirationDateChanged(
                            onAction = onAction,
                            focusManager = focusManager,
                            text = newValue
                        )
                    },
                    onNextClick = { focusManager.focusExpirationField() }
                )

                CVVTextField(
                    value = state.cvcCode.value,
                    validation = state.cvcCode.validation,
                    modifier = Modifier.weight(weight = 1f),
                    onValueChange = { newValue ->
                        onCvvChanged(
                            text = newValue,
                            keyboardController = keyboardController,
                            onAction = onAction
                        )
                    },
                    onNextClick = { focusManager.focusCvcField() }
                )
            }

            Spacer(modifier = Modifier.size(size = 24.dp))

            // The subtitle formats the order total through formatPrice; the style switches to
            // ButtonLoadingStyle while state.loading is true.
            ActionButton(
                onClick = {
                    onMakePaymentClicked(
                        keyboardController = keyboardController,
                        onAction = onAction
                    )
                },
                style = if (state.loading) ButtonLoadingStyle else ButtonEnabledStyle,
                text = localizedString(StringKey.OrderPaymentPayText),
                subtitle = localizedString(StringKey.OrderPaymentButtonSubtitle, formatPrice(state.orderInfo.totalSum)),
            )
        }

        // Aligned to the bottom of the Box independently of the form column, since a Box stacks
        // its children instead of laying them out in sequence.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = localizedString(StringKey.OrderPaymentSecurityText),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.Caption2.copy(fontSize = 10.sp)
            )

            Spacer(modifier = Modifier.size(size = 8.dp))

            Image(
                modifier = Modifier.size(size = 28.dp),
                painter = painterResource(id = R.drawable.ic_cloud_payments),
                contentDescription = null,
            )
        }

        // Drawn last inside the Box, so it sits over the form; confirming closes the dialog before
        // calling onCancelPaymentClicked.
        if (cancelPaymentDialogVisible) {
            CancelConfirmationDialog(
                onCancelConfirm = {
                    cancelPaymentDialogVisible = false
                    onCancelPaymentClicked()
                },
                onDismissClick = { cancelPaymentDialogVisible = false },
                descriptionText = orderCancelDescription
            )
        }
    }

    // Keyed on uiEvent, so the block restarts only when a uiEvent arrives that is not equal to the
    // previous one.
    LaunchedEffect(key1 = uiEvent) {
        // Each branch hands the event to one callback, except OnBackPressed, which opens the
        // cancel dialog instead of leaving the screen; Idle and SubscriptionPaymentSuccess do
        // nothing here.
        when (uiEvent) {
            is CardPayment3DS -> {
                onCardPayment3DS(uiEvent.payment)
            }

            Idle -> Unit
            SubscriptionPaymentSuccess -> Unit
            is OrderCardPaymentSuccess -> {
                onCardPaymentSuccess(uiEvent.cardType)
            }

            is CardPaymentError -> {
                onCardPaymentError(uiEvent.message, textProvider)
            }

            OnBackPressed -> {
                cancelPaymentDialogVisible = true
            }

            CloseByTimer -> onClose()
        }

        // Runs after every branch, Idle included, so the state holder is always told the current
        // event was consumed.
        onAction(CloudPaymentAction.OnEventHandled)
    }

    // Turns the payment deadline into the cancel dialog's text and stores it in
    // orderCancelDescription through the callback.
    GenerateDescriptionTextEffect(
        paymentDeadline = state.orderInfo.paymentDeadline,
        descriptionTextResult = { descriptionText ->
            orderCancelDescription = descriptionText
        }
    )
}

/**
 * Moves focus one step to the right; used both when the expiry reaches four characters and for the
 * expiry field's next key.
 */
private fun FocusManager.focusExpirationField() = moveFocus(FocusDirection.Right)


/**
 * Sends the raw text first, so state updates even when focus then moves. The threshold counts
 * characters as given: "4111111111111111" (16 characters) moves focus down, while 15 characters do
 * not; if the value carried separators, 16 characters would be reached before 16 digits.
 */
private fun onCardNumberChanged(
    onAction: (CloudPaymentAction) -> Unit,
    focusManager: FocusManager,
    text: String
) {
    onAction(CloudPaymentAction.InputCardNumber(text))
    if (text.length >= 16) {
        focusManager.focusCvcFromCardNumber()
    }
}

/**
 * Same pattern as the card number. Four characters, such as "1227", send InputDate and then move
 * focus right, and every further change at four or more characters moves focus again.
 */
private fun onExpirationDateChanged(
    onAction: (CloudPaymentAction) -> Unit,
    focusManager: FocusManager,
    text: String
) {
    onAction(CloudPaymentAction.InputDate(text))
    if (text.length >= 4) {
        focusManager.focusExpirationField()
    }
}

/**
 * Moves focus down; used by the card number field both at 16 characters and on its next key.
 */
private fun FocusManager.focusCvcFromCardNumber() = moveFocus(FocusDirection.Down)

/**
 * Every change that leaves three or more characters repeats the hide and MakePayment, so going
 * from "123" to "1234" sends MakePayment twice in total.
 */
private fun onCvvChanged(
    text: String,
    keyboardController: SoftwareKeyboardController?,
    onAction: (CloudPaymentAction) -> Unit
) {
    onAction(CloudPaymentAction.InputCvv(text))
    // A complete CVV submits the payment right away
    if (text.length >= 3) {
        keyboardController?.hide()
        onAction(CloudPaymentAction.MakePayment)
    }
}

/**
 * Moves focus down; bound only to the CVV field's next key.
 */
private fun FocusManager.focusCvcField() = moveFocus(FocusDirection.Down)

/**
 * Hides the keyboard before sending MakePayment, the same two steps the CVV handler takes; a null
 * controller only skips the hide.
 */
private fun onMakePaymentClicked(
    keyboardController: SoftwareKeyboardController?,
    onAction: (CloudPaymentAction) -> Unit
) {
    keyboardController?.hide()
    onAction(CloudPaymentAction.MakePayment)
}
