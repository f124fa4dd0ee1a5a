/*
 * Runs the card payment step for one order. The view model is built from the order info and holds
 * the screen state and events. The Compose screen gets callbacks that either dispatch view model
 * actions or call back into this fragment for card scanning, 3-D Secure, success routing, errors
 * and closing. A 3-D Secure bottom sheet is shown under the tag "3DS", and that same tag is used
 * to reattach its success callback after the fragment is recreated. While this fragment is
 * resumed, the parent sheet is full height and cannot be dragged.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.presentation.sonic.MCSonicFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType
import kz.zenleria.arbuzkz.order.payment.card.ui.ScanCardContract
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import androidx.compose.runtime.collectAsState
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.TextProvider
import unnamed.TryAgainAction
import unnamed.getFragmentArgs
import unnamed.operationOf
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.SizeMode

class CloudPaymentCardFragment : FlowItemFragment() {

    /**
     * Parcelable screen arguments. fromCheckout decides what close does: finish the flow and open
     * the order, or go back one screen.
     */
    @Parcelize
    data class Args(
        val orderInfo: OrderInfo,
        val fromCheckout: Boolean = false
    ) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    /**
     * The order info is passed as a creation parameter, so each view model instance is tied to
     * this fragment's order.
     */
    private val viewModel: CloudPaymentCardViewModel by viewModel { parametersOf(orderInfo) }

    // Assigned in onViewCreated once the activity result contract is registered
    private var scanCardLauncher: ActivityResultLauncher<Unit> by Delegates.notNull()

    private val orderInfo by lazy { args.orderInfo }

    @Composable
    override fun ComposeScreenContent() {
        val state by viewModel.uiState.collectAsState()
        // Idle is the value the screen sees until the event flow first emits.
        val event by viewModel.uiEvent.collectAsState(Idle)

        CloudPaymentCardScreen(
            state,
            event,
            viewModel::dispatch,
            { viewModel.dispatch(CloudPaymentAction.OnBackPressed) },
            {
                ECommerceKit.log(ECommerceEvent.CheckoutOnlinepayments("scan"))
                // The scan contract takes Unit as its input, so the launch carries no data. The
                // launcher is assigned in onViewCreated, and reading it before then throws.
                Unit.also { scanCardLauncher.launch(it) }
            },
            { close() },
            ::close,
            ::navigate3DS,
            ::navigatePaymentSuccess,
            { error, textProvider -> showError(error, textProvider) }
        )
    }

    private fun navigate3DS(cardPayment: CardPayment) {
        // Each field missing from threeDSData falls back to an empty string, so the sheet always
        // gets three non-null arguments.
        val threeDSecureBottomSheet = ThreeDSecureBottomSheet.newInstance(
            cardPayment.threeDSData?.acsUrl ?: "",
            cardPayment.threeDSData?.transactionId ?: "",
            cardPayment.threeDSData?.paReq ?: ""
        )
        // The result is posted to the UI thread through the sheet's activity before dispatching,
        // so Confirm3DS is dispatched on the main thread whichever thread reports success.
        threeDSecureBottomSheet.onAuthSuccess = { transactionId, paRes ->
            threeDSecureBottomSheet.requireActivity().runOnUiThread {
                viewModel.dispatch(CloudPaymentAction.Confirm3DS(transactionId, paRes))
            }
        }
        threeDSecureBottomSheet.show(childFragmentManager, "3DS")
    }

    private fun navigatePaymentSuccess(cardType: CardType) {
        // The check is an exact, case-sensitive match on the name string. Only "mastercard" goes
        // to the MC Sonic screen; every other card type goes to the order success screen.
        if (cardType.name == "mastercard") {
            viewModel.dispatch(
                CloudPaymentAction.NavigateToMCSonicScreen(
                    MCSonicFragment.Args(orderInfo)
                )
            )
        } else {
            viewModel.dispatch(
                CloudPaymentAction.NavigateToOrderOperationSuccess(
                    OrderOperationSuccessFragment.Args(
                        Operation.Order(orderInfo)
                    )
                )
            )
        }
    }

    private fun showError(error: String?, textProvider: TextProvider) {
        // A null error falls back to the localized payment-failed text. The retry action
        // dispatches MakePayment again.
        val message = error ?: textProvider.getString(RateTextKeys.PaymentFailedToProceed)
        operationOf(this, message, TryAgainAction { viewModel.dispatch(CloudPaymentAction.MakePayment) })
    }

    override fun onBackPressed() {
        viewModel.dispatch(CloudPaymentAction.OnBackPressed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ECommerceKit.log(ECommerceEvent.View("checkout_onlinepayments"))
        // A null card from the scanner dispatches nothing.
        scanCardLauncher = registerForActivityResult(ScanCardContract()) { creditCard ->
            creditCard?.let { viewModel.dispatch(CloudPaymentAction.InputCard(it)) }
        }
        (childFragmentManager.findFragmentByTag("3DS") as? ThreeDSecureBottomSheet)?.let { sheet ->
            sheet.onAuthSuccess = { transactionId, paRes ->
                sheet.requireActivity().runOnUiThread {
                    // Sets the same handler that navigate3DS sets, for a sheet the fragment
                    // manager restored without its lambda.
                    viewModel.dispatch(CloudPaymentAction.Confirm3DS(transactionId, paRes))
                }
            }
        }
    }

    override fun onResume() {
        // The parent is resized before super.onResume, and onPause undoes this before
        // super.onPause.
        makeParentFullScreen()
        super.onResume()
    }

    override fun onPause() {
        makeParentWrapContent()
        super.onPause()
    }

    private fun makeParentFullScreen() {
        (parentFragment as? BaseComposeFragment)?.apply {
            setDraggable(false)
            setHeight(SizeMode.MATCH_PARENT)
        }
    }

    private fun makeParentWrapContent() {
        (parentFragment as? BaseComposeFragment)?.apply {
            setDraggable(true)
            setHeight(SizeMode.WRAP_CONTENT)
        }
    }

    private fun close() {
        ECommerceKit.log(ECommerceEvent.CheckoutOnlinepayments("close"))
        // When fromCheckout is set, the flow is finished and the order opens. Otherwise only one
        // screen is popped.
        if (args.fromCheckout) {
            viewModel.dispatch(CloudPaymentAction.FinishFlow)
            // If orderRouter is null, only FinishFlow is dispatched.
            orderRouter?.openOrder(orderInfo.orderId, true)
        } else {
            router.back()
        }
    }

}
