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
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ScreenArgs
import unnamed.TryAgainAction
import unnamed.operationOf
import kotlin.properties.Delegates

class QuasaViaSubscriptionCardPaymentFragment :
    BaseMviFragment<QuasaViaSubscriptionCardPaymentFragment.Args, Void>(0) {

    @Parcelize
    data class Args(val subscriptionInfo: SubscriptionInfo) : ScreenArgs()

    override lateinit var viewmodel: Void
    override val args: Args by lazy(QuasaViaSubscriptionCardPaymentFragmentSpecialInlinedGetFragmentArgsClosure(this))
    private var scanCardLauncher: ActivityResultLauncher<Unit> by Delegates.notNull()
    /**
     * The view model receives the subscription from the screen arguments as its construction
     * parameter; NONE means it must only be read from the main thread.
     */
    private val viewModel: QuasaViaSubscriptionCardPaymentViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        QuasaViaSubscriptionCardPaymentFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            QuasaViaSubscriptionCardPaymentFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            { parametersOf(args.subscriptionInfo) }
        )
    )

    // Analytics events are only logged when the screen is not opened from the profile flow.
    private fun fromProfileFlow() = parentFragment is ProfileFlowFragment

    @Composable
    override fun ComposeScreenContent() {
        QuasaViaSubscriptionCardPaymentScreen(
            isLoading = viewModel.loading.collectAsState().value,
            cvCode = viewModel.cvcCode.collectAsState().value,
            cardType = viewModel.cardType.collectAsState().value,
            uiEvent = viewModel.uiEvent.collectAsState(Idle).value,
            cardNumber = viewModel.cardNumber.collectAsState().value,
            expirationDate = viewModel.expirationDate.collectAsState().value,
            price = args.subscriptionInfo.price,
            onBackClick = router::exit,
            onChangeCardNumber = { viewModel.dispatch(CloudPaymentAction.InputCardNumber(it)) },
            onChangeDateExpire = { viewModel.dispatch(CloudPaymentAction.InputDate(it)) },
            onChangeCvCode = { viewModel.dispatch(CloudPaymentAction.InputCvv(it)) },
            onScanCardClick = { scanCardLauncher.launch(Unit) },
            onPayClick = { viewModel.dispatch(CloudPaymentAction.MakePayment) },
            showError = { showError(it) },
            navigateSubscriptionPaymentSuccess = { navigateSubscriptionPaymentSuccess() },
            consumeEvent = { viewModel.dispatch(CloudPaymentAction.OnEventHandled) },
            show3dsSheet = { show3DSecureSheet(it) }
        )
    }

    private fun navigateSubscriptionPaymentSuccess() {
        // The success event is logged before navigating, and only outside the profile flow,
        // matching the failure and plan events.
        if (!fromProfileFlow()) {
            ECommerceKit.log(ECommerceEvent.PostPayment(status = "success"))
        }
        // The navigation goes through the view model instead of the router, so it is handled as an
        // action like the other screen events.
        viewModel.dispatch(
            CloudPaymentAction.NavigateToOrderOperationSuccess(
                OrderOperationSuccessFragment.Args(Operation.Subscription)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so recreating the view logs the payment plan event
        // again.
        if (!fromProfileFlow()) {
            ECommerceKit.log(ECommerceEvent.PaymentPlan(paymentMethod = "new_card"))
        }
        // The launcher is assigned on every view creation; a null card means the scan was
        // cancelled or failed, so the current input is left untouched.
        scanCardLauncher = registerForActivityResult(ScanCardContract()) { card ->
            if (card != null) {
                viewModel.dispatch(CloudPaymentAction.InputCard(card))
            }
        }
    }

    private fun show3DSecureSheet(payment: CardPayment) {
        // Missing 3-D Secure data becomes empty strings, so the sheet is always created rather
        // than skipped.
        val acsUrl = payment.threeDSData?.acsUrl.orEmpty()
        val md = payment.threeDSData?.transactionId.orEmpty()
        val paReq = payment.threeDSData?.paReq.orEmpty()
        val threeDsBottomSheet = ThreeDSecureBottomSheet.newInstance(acsUrl, md, paReq).apply {
            this.setOnAuthSuccess { transactionId, paRes ->
                requireActivity().runOnUiThread {
                    viewModel.dispatch(CloudPaymentAction.Confirm3DS(transactionId, paRes))
                }
            }
        }
        threeDsBottomSheet.show(childFragmentManager, "3DS")
    }

    private fun showError(error: String) {
        if (!fromProfileFlow()) {
            ECommerceKit.log(ECommerceEvent.PostPayment(status = "fail"))
        }
        // Try again repeats the whole payment with the current card input rather than resuming a
        // pending 3-D Secure step.
        operationOf(this, error, TryAgainAction {
            viewModel.dispatch(CloudPaymentAction.MakePayment)
        })
    }
}
