/*
 * Drives the checkout-processing screen for one confirmed form. The fragment reads the form from
 * its arguments, passes it to a Koin-built view model, and then reads two streams from that view
 * model. The state stream decides what is drawn: a loader, a retryable error, or a blank screen
 * that hands off to the order. The event stream triggers a single navigation or notification step,
 * after which the fragment calls onEventHandled. Back presses and the failure screens read the
 * same current state, so their behaviour follows whatever the view model last published.
 */
package kz.zenleria.arbuzkz.checkout.presentation.processing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.profile.card.domain.entity.CardType
import org.koin.core.parameter.parametersOf
import unnamed.AppTypography
import unnamed.ErrorScreen
import unnamed.LocalTextProvider
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.TextProvider
import unnamed.ViewModelContract
import unnamed.errorText
import unnamed.localizedString

/**
 * Places the confirmed checkout form as an order and follows it to payment: a loader while the
 * order is created or a saved card is charged, an error with retry when the order fails, and on a
 * failed saved-card payment a toast and the order itself.
 */
internal class CheckoutProcessingFragment : FlowItemFragment() {

    /**
     * Arguments are parcelable so the confirmation form survives fragment recreation, where it is
     * read back into args.
     */
    @Parcelize
    internal class Args(
        val form: CheckoutForm.Confirmation,
    ) : ScreenArgs()

    /**
     * The arguments are read lazily, so they are first parsed when args is touched, here through
     * the view model parameters.
     */
    override val args: Args by lazy(CheckoutProcessingFragmentSpecialInlinedGetFragmentArgsClosure(this))

    /**
     * The base-class slot stays null; the screen uses the privately typed viewModel below instead.
     */
    override val viewmodel: ViewModelContract? = null


    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first access must come from a
     * single thread, which is the UI thread for every caller in this class.
     */
    private val viewModel: CheckoutProcessingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CheckoutProcessingFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            CheckoutProcessingFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
        ) {
            // The confirmation form is the only parameter handed to the view model's Koin
            // definition.
            parametersOf(args.form)
        },
    )

    @Composable
    override fun ComposeScreenContent() {
        CheckoutProcessingContent()
    }

    /**
     * Only the two failure states react to back; while the order is being created or a card is
     * charged, back is swallowed and the screen stays.
     */
    override fun onBackPressed() {
        when (val state = viewModel.uiState.value) {
            is CheckoutProcessingState.SavedCardPaymentFailed -> {
                navigateToOrderDetails(state.orderInfo)
            }
            is CheckoutProcessingState.CheckoutFailed -> {
                // A checkout failure is handed to the view model rather than navigated here.
                viewModel.dispatch(CheckoutProcessingAction.OnBackPressed)
            }
            else -> Unit
        }
    }

    /**
     * If orderRouter is null, nothing happens and the user stays on this screen.
     */
    private fun navigateToOrderDetails(orderInfo: OrderInfo) {
        orderRouter?.openOrder(orderInfo.orderId, true)
    }

    @Composable
    private fun CheckoutProcessingContent() {
        // Idle is the initial value until the flow emits, so the effect below sees Idle on first
        // composition.
        val event by viewModel.event.collectAsState(CheckoutProcessingEvent.Idle)
        val textProvider = LocalTextProvider.current
        // The loader animation is built once and shared by both in-progress screens. Its value may
        // be null while it loads.
        val loader by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_logo_sign_loader))
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
                .testTag("screen_checkout_processing"),
            contentAlignment = Alignment.Center,
        ) {
            // Each branch reads the latest state value, so a new state replaces the previous
            // content on the next recomposition.
            when (val state = viewModel.uiState.collectAsState().value) {
                CheckoutProcessingState.CheckoutConfirm -> CheckoutConfirmContent(loader)
                is CheckoutProcessingState.CheckoutFailed -> CheckoutFailedContent(state.cause, textProvider)
                CheckoutProcessingState.SavedCardPayment -> SavedCardPaymentContent(loader)
                is CheckoutProcessingState.SavedCardPaymentFailed -> SavedCardPaymentFailedContent(
                    state.orderInfo,
                    errorText(state.cause, textProvider, null),
                )
            }
        }
        // The effect restarts only when the event value changes; an event equal to the previous
        // one does not run it again.
        LaunchedEffect(event) {
            // Web payment, the card-type check and the success screen are all routed through
            // view-model actions rather than navigated directly here.
            when (val value = event) {
                is CheckoutProcessingEvent.CheckoutConfirmed -> orderStateUpdater?.onOrderConfirmed()
                is CheckoutProcessingEvent.OpenWebPayment -> viewModel.dispatch(
                    CheckoutProcessingAction.NavigateToWebPaymentScreen(orderInfo = value.orderInfo),
                )
                is CheckoutProcessingEvent.SavedCardPaymentSuccess -> {
                    // A Mastercard payment first plays the Mastercard Sonic confirmation.
                    if (value.cardType == CardType.MasterCard) {
                        viewModel.dispatch(CheckoutProcessingAction.NavigateToMCSonicScreen(orderInfo = value.orderInfo))
                    } else {
                        viewModel.dispatch(
                            CheckoutProcessingAction.NavigateToOrderOperationSuccessScreen(orderInfo = value.orderInfo),
                        )
                    }
                }
                // Returning early keeps the initial Idle value from being reported as handled.
                CheckoutProcessingEvent.Idle -> return@LaunchedEffect
            }
            // Runs after every non-Idle branch, including when orderStateUpdater is null and
            // nothing was notified.
            viewModel.onEventHandled()
        }
    }

    @Composable
    private fun CheckoutConfirmContent(composition: LottieComposition?) {
        LoadingContent(composition, localizedString(StringKey.CheckoutInProgress))
    }

    @Composable
    private fun CheckoutFailedContent(cause: Exception, textProvider: TextProvider) {
        // Retry sends ConfirmCheckout to the same view model, which holds the original form, so no
        // arguments need to be rebuilt.
        FailedContent(
            errorText(cause, textProvider, null),
            { viewModel.dispatch(CheckoutProcessingAction.ConfirmCheckout) },
        )
    }

    @Composable
    private fun FailedContent(message: String, onRetryClick: () -> Unit) {
        Box(modifier = Modifier.fillMaxSize()) {
            ErrorScreen(
                modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Center),
                text = message,
                buttonText = localizedString(StringKey.CheckoutTryAgain),
                onButtonClick = onRetryClick,
            )
            // The close button leaves the screen through the router.
            IconButton(
                onClick = CheckoutProcessingFragmentFailedContentClosure(router),
                modifier = Modifier.align(Alignment.TopStart).testTag("button_close"),
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }

    @Composable
    private fun LoadingContent(composition: LottieComposition?, message: String) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // A null composition draws nothing until the animation has loaded, and then it loops
            // with no end.
            LottieAnimation(composition = composition, iterations = LottieConstants.IterateForever)
            Text(text = message, style = AppTypography.body, modifier = Modifier.testTag("text_processing"))
        }
    }

    @Composable
    private fun SavedCardPaymentContent(composition: LottieComposition?) {
        LoadingContent(composition, localizedString(StringKey.CheckoutPaymentInProgress))
    }

    @Composable
    private fun SavedCardPaymentFailedContent(orderInfo: OrderInfo, errorMessage: String) {
        // Keyed on orderInfo, so the toast and the navigation run once per failed order and not on
        // every recomposition; this composable draws nothing, so the white box stays empty
        // meanwhile.
        LaunchedEffect(orderInfo) {
            showToast(errorMessage, 1)
            orderRouter?.openOrder(orderInfo.orderId, true)
        }
    }
}
