/*
 * Takes card details for a subscription payment, sends each user input to the view model as an
 * action, and draws the Compose screen from the view model's state flows. The card-scan launcher
 * is registered in onViewCreated, and a scanned card is sent through the same action path. When
 * the screen asks for 3-D Secure, a bottom sheet tagged "3DS" opens, and its success callback
 * sends the confirmation back to the view model. Success and error first log analytics unless the
 * parent is the profile flow, then navigate or offer a retry.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardpayment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.ui.ScanCardContract
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentAction
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.Idle
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.ThreeDSecureBottomSheet
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.profile.ProfileFlowFragment
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ViewModelContract
import unnamed.getFragmentArgs
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.TryAgainAction
import unnamed.operationOf
import kotlin.properties.Delegates

class QuasaViaSubscriptionCardPaymentFragment :
    BaseMviFragment(0) {

    @Parcelize
    data class Args(val subscriptionInfo: SubscriptionInfo) : ScreenArgs()

    /**
     * The base contract property stays null; this screen's actions and state go through the
     * separate viewModel field below.
     */
    override val viewmodel: ViewModelContract? = null
    override val args: Args by getFragmentArgs()
    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException.
     */
    private var scanCardLauncher: ActivityResultLauncher<Unit> by Delegates.notNull()
    /**
     * Koin builds this lazily with the subscription from args, so the args must be readable on
     * first access.
     */
    private val viewModel: QuasaViaSubscriptionCardPaymentViewModel by viewModel { parametersOf(args.subscriptionInfo) }

    // Analytics events are only logged when the screen is not opened from the profile flow.
    private fun fromProfileFlow() = parentFragment is ProfileFlowFragment

    @Composable
    override fun ComposeScreenContent() {
        // uiEvent starts from Idle. The subscription price from args is passed as bnplActual.
        QuasaViaSubscriptionCardPaymentScreen(
            isPaymentInProgress = viewModel.loading.collectAsState().value,
            cvcCode = viewModel.cvcCode.collectAsState().value,
            cardType = viewModel.cardType.collectAsState().value,
            event = viewModel.uiEvent.collectAsState(Idle).value,
            cardNumber = viewModel.cardNumber.collectAsState().value,
            expirationDate = viewModel.expirationDate.collectAsState().value,
            bnplActual = args.subscriptionInfo.price,
            onBackClick = { router.exit() },
            onCardNumberValueChanged = { viewModel.dispatch(CloudPaymentAction.InputCardNumber(it)) },
            onExpirationDateValueChanged = { viewModel.dispatch(CloudPaymentAction.InputDate(it)) },
            onCvcValueChanged = { viewModel.dispatch(CloudPaymentAction.InputCvv(it)) },
            onScanCardClick = { scanCardLauncher.launch(Unit) },
            onMakePaymentClick = { viewModel.dispatch(CloudPaymentAction.MakePayment) },
            onPaymentError = { showError(it) },
            onPaymentSuccess = { navigateSubscriptionPaymentSuccess() },
            onEventHandled = { viewModel.dispatch(CloudPaymentAction.OnEventHandled) },
            on3DSNeeded = { show3DSecureSheet(it) }
        )
    }

    private fun navigateSubscriptionPaymentSuccess() {
        if (!fromProfileFlow()) {
            ECommerceKit.log(ECommerceEvent.PostPayment(paymentResult = "success"))
        }
        // Navigation goes through the view model as an action carrying the Subscription operation,
        // not through the router directly.
        viewModel.dispatch(
            CloudPaymentAction.NavigateToOrderOperationSuccess(
                OrderOperationSuccessFragment.Args(Operation.Subscription)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!fromProfileFlow()) {
            ECommerceKit.log(ECommerceEvent.PaymentPlan(paymentType = "new_card"))
        }
        // A null scan result is ignored, so the fields already typed stay as they are.
        scanCardLauncher = registerForActivityResult(ScanCardContract()) { card ->
            if (card != null) {
                viewModel.dispatch(CloudPaymentAction.InputCard(card))
            }
        }
        (childFragmentManager.findFragmentByTag("3DS") as? ThreeDSecureBottomSheet)?.apply {
            this.onAuthSuccess = { transactionId, paRes ->
                requireActivity().runOnUiThread {
                    viewModel.dispatch(CloudPaymentAction.Confirm3DS(transactionId, paRes))
                }
            }
        }
    }

    private fun show3DSecureSheet(payment: CardPayment) {
        // Missing threeDSData gives empty strings for all three sheet arguments, not null.
        val acsUrl = payment.threeDSData?.acsUrl.orEmpty()
        // The transaction id is passed to the sheet as md, and comes back as transactionId in
        // onAuthSuccess.
        val md = payment.threeDSData?.transactionId.orEmpty()
        val paReq = payment.threeDSData?.paReq.orEmpty()
        val threeDsBottomSheet = ThreeDSecureBottomSheet.newInstance(acsUrl, md, paReq).apply {
            this.onAuthSuccess = { transactionId, paRes ->
                requireActivity().runOnUiThread {
                    viewModel.dispatch(CloudPaymentAction.Confirm3DS(transactionId, paRes))
                }
            }
        }
        // This tag must match the one looked up in onViewCreated, or a restored sheet loses its
        // callback.
        threeDsBottomSheet.show(childFragmentManager, "3DS")
    }

    private fun showError(error: String) {
        if (!fromProfileFlow()) {
            ECommerceKit.log(ECommerceEvent.PostPayment(paymentResult = "fail"))
        }
        // Try again sends MakePayment once more with the card fields currently held by the view
        // model.
        operationOf(this, error, TryAgainAction {
            viewModel.dispatch(CloudPaymentAction.MakePayment)
        })
    }
}
