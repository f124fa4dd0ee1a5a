/*
 * Hosts the subscription payment screen in a full-height bottom sheet and links it to
 * SubscriptionPaymentViewModel, which is built from the fragment arguments. Compose collects the
 * view model's flows to draw the screen. Payment clicks and event acknowledgements go back to the
 * view model. The chosen payment method is written straight into its flow. Errors show as a toast,
 * while new-card and success navigation are sent as actions through viewModel.dispatch.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.checkout.domain.entity.Provider
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentMode
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentViewModel.SubscriptionPaymentAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import unnamed.LocalTextProvider
import unnamed.ScreenArgs
import unnamed.SizeMode
import unnamed.getFragmentArgs
import unnamed.ViewModelContract
import unnamed.toErrorMessage

class SubscriptionPaymentBottomSheet : BaseComposeFragment(0) {
    companion object {
        const val SUBSCRIPTION_PAYMENT_KEY = "subscriptionPaymentKey"
    }

    /**
     * Parcelable so it can travel in the fragment arguments; provider stays a raw string until
     * Provider.create maps it when a new-card payment starts.
     */
    @Parcelize
    data class Args(
        val subscriptionInfo: SubscriptionInfo,
        val source: Source,
        val provider: String,
        val subscription: Subscription? = null,
    ) : ScreenArgs()

    /**
     * The base class gets no contract here; all state and actions go through the separate
     * viewModel property below.
     */
    override val viewmodel: ViewModelContract? = null

    override val heightType: SizeMode = SizeMode.MATCH_PARENT

    override val args: Args by getFragmentArgs()
    /**
     * Each lazy reads args on first use and caches the value, so none may be touched before the
     * fragment's arguments are set.
     */
    private val source by lazy { args.source }
    private val provider by lazy { args.provider }
    private val subscription by lazy { args.subscription }
    private val subscriptionInfo by lazy { args.subscriptionInfo }

    /**
     * The parameters are positional: subscriptionInfo, the possibly null subscription, then
     * source, and must stay in step with the view model's definition.
     */
    private val viewModel: SubscriptionPaymentViewModel by viewModel {
        parametersOf(subscriptionInfo, subscription, source)
    }

    @Composable
    override fun ComposeScreenContent() {
        // Each collectAsState triggers recomposition on change; uiState alone needs an initial
        // value, Idle, until its flow first emits.
        val paymentMethods by viewModel.paymentMethods.collectAsState()
        val selectedPaymentMethod by viewModel.selectedPaymentMethod.collectAsState()
        val paymentInProcess by viewModel.paymentInProcess.collectAsState()
        val uiState by viewModel.uiState.collectAsState(initial = SubscriptionPaymentState.Idle)
        val textProvider = LocalTextProvider.current

        // The selection callback casts selectedPaymentMethod to MutableStateFlow, so it works only
        // while the view model backs that flow with a mutable one. Otherwise the cast fails at
        // runtime.
        SubscriptionPaymentScreen(
            paymentMethods = paymentMethods.toImmutableList(),
            selectedPaymentMethod = selectedPaymentMethod,
            paymentProcess = paymentInProcess,
            subscriptionInfo = subscriptionInfo,
            uiState = uiState,
            onPayClicked = { viewModel.onPayClicked() },
            onPaymentMethodSelected = {
                (viewModel.selectedPaymentMethod as MutableStateFlow<SubscriptionPaymentMethod>).value = it
            },
            onPaymentErrorOccurred = { Toast.makeText(requireContext(), it.toErrorMessage(textProvider, null), Toast.LENGTH_LONG).show() },
            onNewCardPayClicked = { navigateToNewCardPayment(it) },
            onPaymentSuccessOccurred = { navigateToPaymentSuccess() },
            onPaymentEventHandled = { viewModel.onEventHandled() },
        )
    }

    private fun navigateToNewCardPayment(paymentId: String) {
        navigateToNewCardPaymentFragment(paymentId)
    }

    /**
     * paymentId comes from the screen's new-card callback. Each branch sends a copy of
     * subscriptionInfo carrying it, leaving the cached args value unchanged.
     */
    private fun navigateToNewCardPaymentFragment(paymentId: String) {
        // Provider.create maps the raw provider string from Args; only QuasaVia and PayBox
        // lead anywhere, the other providers leave the sheet as it is.
        when (Provider.create(provider)) {
            Provider.QuasaVia -> {
                viewModel.dispatch(
                    SubscriptionPaymentAction.NavigateToQuasaViaCardPaymentScreen(
                        info = subscriptionInfo.copy(paymentId = paymentId),
                    )
                )
            }

            // PayBox receives complete card-screen arguments in Subscription mode, including
            // source and the subscription, which may be null.
            Provider.PayBox -> {
                viewModel.dispatch(
                    SubscriptionPaymentAction.NavigateToPayBoxPaymentSuccess(
                        PayBoxPaymentCardFragment.Args(
                            mode = PayBoxPaymentMode.Subscription(
                                source = source,
                                info = subscriptionInfo.copy(paymentId = paymentId),
                                subscription = subscription,
                            ),
                        )
                    )
                )
            }

            // Listed so the when covers every Provider value; a new value needs its own branch
            // here.
            Provider.FreedomSuperApp -> Unit
            Provider.Internal -> Unit
            Provider.Web -> Unit
        }
    }

    /**
     * Reached from the screen's success callback, and reports the completed operation as a
     * subscription.
     */
    private fun navigateToPaymentSuccess() {
        viewModel.dispatch(SubscriptionPaymentAction.NavigateToOrderOperationSuccess(Operation.Subscription))
    }
}
