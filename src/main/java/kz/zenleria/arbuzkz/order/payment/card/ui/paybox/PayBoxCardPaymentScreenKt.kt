/*
 * Renders the card payment screen for a PayBox payment from the given UI state. It shows a looping
 * logo animation while loading, a web view of the payment URL under a back header once ready, or
 * an error view with retry. A progress spinner can overlay any of these. Back presses either call
 * onBackClick directly or open a cancel confirmation dialog whose confirm path calls onClose.
 * Incoming events are consumed in a LaunchedEffect that always reports back through
 * onEventHandled, and order payments get a deadline-based description for that dialog.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.paybox

import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.order.payment.card.ui.component.CancelConfirmationDialog
import kz.zenleria.arbuzkz.order.payment.card.ui.component.GenerateDescriptionTextEffect
import kz.zenleria.arbuzkz.order.success.Operation

import unnamed.ErrorView
import unnamed.Strings
import unnamed.appTypography
import unnamed.stringResource

@Composable
public fun PayBoxCardPaymentScreen(
    showProgress: Boolean,
    event: PayBoxPaymentEvent,
    state: PayBoxPaymentUiState,
    webViewClient: WebViewClient,
    paymentMode: PayBoxPaymentMode,
    cancelDialogOnBack: Boolean,
    onClose: () -> Unit,
    onBackClick: () -> Unit,
    onLoadError: () -> Unit,
    onEventHandled: () -> Unit,
    onOperationSuccess: (Operation) -> Unit
) {
    // Dialog visibility is held only in this composition: remember keeps it across recompositions,
    // but it resets if the screen leaves composition.
    var cancelPaymentDialogVisible by remember { mutableStateOf(false) }
    // Starts empty and is filled only by GenerateDescriptionTextEffect in Order mode, so in other
    // modes the dialog receives an empty description.
    var orderCancelDescription by remember { mutableStateOf(AnnotatedString("")) }

    Box(modifier = Modifier.fillMaxSize()) {
        when (state) {
            PayBoxPaymentUiState.Loading -> {
                LoadingState()
            }
            is PayBoxPaymentUiState.Payment -> {
                PaymentState(state.paymentUrl, webViewClient) {
                    // Going back may first ask the user to confirm cancelling the payment
                    if (cancelDialogOnBack) {
                        cancelPaymentDialogVisible = true
                    } else {
                        onBackClick()
                    }
                }
            }
            is PayBoxPaymentUiState.Error -> {
                // Uses a generic string when the error has no localized message; retry just
                // forwards to onLoadError.
                ErrorView(
                    message = state.error.localizedMessage ?: stringResource(Strings.FailedToLoadInfo),
                    onRetryClicked = onLoadError
                )
            }
        }
        // Declared after the state content inside the same Box, so the spinner is drawn on top of
        // whichever state is shown.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF53C95A),
                strokeWidth = 2.dp
            )
        }
    }

    if (cancelPaymentDialogVisible) {
        // Confirming hides the dialog and then closes the screen through onClose; dismissing only
        // hides it.
        CancelConfirmationDialog(
            {
                cancelPaymentDialogVisible = false
                onClose()
            },
            { cancelPaymentDialogVisible = false },
            orderCancelDescription
        )
    }

    // Re-runs whenever event changes. onEventHandled is called after every event, Idle included,
    // so the caller can reset the event and avoid handling it twice. ShowTimerDialog is ignored
    // here.
    LaunchedEffect(event) {
        when (event) {
            PayBoxPaymentEvent.Idle, is PayBoxPaymentEvent.ShowTimerDialog -> Unit
            is PayBoxPaymentEvent.CancelPaymentByTimer -> onClose()
        }
        onEventHandled()
    }

    // Only order payments carry a payment deadline, so the cancel description is generated and
    // kept up to date only in that mode.
    if (paymentMode is PayBoxPaymentMode.Order) {
        GenerateDescriptionTextEffect(paymentMode.info.paymentDeadline) { descriptionText ->
            orderCancelDescription = descriptionText
        }
    }
}

@Composable
private fun PaymentState(url: String, webClient: WebViewClient, onBackClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Header(onBackClick)
        // factory runs once, creating the web view and loading the URL. update only reassigns the
        // client, so a new url passed on recomposition does not reload the page.
        AndroidView(
            factory = {
                ZenleriaWebView(it).apply {
                    webViewClient = webClient
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { it.webViewClient = webClient }
        )
    }
}

@Composable
private fun LoadingState() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader))
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(composition = composition, iterations = LottieConstants.IterateForever)
    }
}

@Composable
private fun Header(onClick: () -> Unit) {
    // The back button is pinned to the start and the title is centred across the full width,
    // independent of the button.
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = stringResource(Strings.OrderPaymentCardTitle),
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF333333),
            textAlign = TextAlign.Center,
            style = appTypography().title
        )
    }
}
