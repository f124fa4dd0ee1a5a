/*
 * Shows a Compose subscription info screen and turns its user callbacks into view model actions or
 * toast messages. The view model is built with the source argument, and the fragment collects
 * three of its flows, the discount, the info resource and one-off UI events, and hands them to
 * SubscriptionInfoScreen along with the callbacks. Error and success toasts get their text from
 * the StringProvider read from the composition. The payment callback picks card selection or
 * payment method selection from the subscription status.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.LocalStringProvider
import unnamed.ScreenArgs
import unnamed.StringProvider
import unnamed.TextKey
import unnamed.getErrorMessage
import unnamed.getFragmentArgs

class SubscriptionInfoFragment : FlowItemFragment() {

    //region Args Delegate
    override val args: Args by getFragmentArgs()
    //endregion

    private val source: Source? by lazy { args.source }

    /**
     * The Koin delegate creates the view model lazily, so args.source is read only on first use,
     * which must come after the fragment's arguments are set.
     */
    private val viewModel: SubscriptionInfoViewModel by viewModel {
        parametersOf(args.source)
    }

    //region Handlers
    private fun showError(message: String, onDismiss: () -> Unit = {}) {
        // A Toast has no dismiss callback, so onDismiss runs right after show() and not when the
        // message disappears.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        onDismiss()
    }

    private fun showMessage(key: TextKey, textProvider: StringProvider) {
        Toast.makeText(requireContext(), textProvider.getString(key), Toast.LENGTH_LONG).show()
    }

    private fun displayCancelSubscriptionError(
        cause: Exception,
        textProvider: StringProvider
    ) {
        // Passes the cancel-specific key where displayError passes null, so getErrorMessage
        // receives a different third argument for this case.
        showError(getErrorMessage(cause, textProvider, TextKey.SubscriptionCancelError))
    }

    private fun displayError(
        cause: Exception,
        textProvider: StringProvider
    ) {
        // Passes an empty onDismiss, which behaves the same as the default.
        showError(
            getErrorMessage(cause, textProvider, null),
            onDismiss = {}
        )
    }

    private fun displayRestoreSubscriptionError(
        cause: Exception,
        textProvider: StringProvider
    ) {
        // Same pattern as the cancel error, but with the restore-specific key.
        showError(getErrorMessage(cause, textProvider, TextKey.SubscriptionRestoreError))
    }

    private fun displayRestoreSubscriptionSuccessMessage(
        textProvider: StringProvider
    ) {
        showMessage(TextKey.SubscriptionRestoreSuccess, textProvider)
    }

    private fun navigateToCancelFeedback() {
        viewModel.dispatch(SubscriptionInfoAction.NavigateToCancelSubscriptionFeedback())
    }

    private fun navigateToCardSelection(
        info: SubscriptionInfo,
        selectedCardId: String?
    ) {
        viewModel.dispatch(
            SubscriptionInfoAction.NavigateToCardSelectionFragment(info, selectedCardId)
        )
    }

    private fun navigateToEditSubscription() {
        viewModel.dispatch(SubscriptionInfoAction.NavigateToSubscriptionFlow())
    }

    private fun navigateToPaymentMethod(
        info: SubscriptionInfo,
        subscription: Subscription,
        provider: String
    ) {
        // The payment sheet's args bundle the info, the source (SubscriptionInfo when the field is
        // null), the provider and the subscription.
        viewModel.dispatch(
            SubscriptionInfoAction.NavigateToSubscriptionPaymentFragment(
                SubscriptionPaymentBottomSheet.Args(
                    info,
                    source ?: Source.SubscriptionInfo,
                    provider,
                    subscription
                )
            )
        )
    }
    //endregion

    @Composable
    override fun ComposeScreenContent() {
        val friendsDiscount by viewModel.friendsDiscount.collectAsStateWithLifecycle()
        val subscriptionInfoResource by viewModel.subscriptionInfoResource.collectAsStateWithLifecycle()
        // uiEvent is collected with an explicit initial value, so the screen sees Event.Idle until
        // the flow first emits.
        val uiEvent by viewModel.uiEvent
            .collectAsStateWithLifecycle(initialValue = SubscriptionInfoViewModel.Event.Idle)
        // Read inside composition and captured by the message and error lambdas below, since those
        // run outside composition.
        val textProvider: StringProvider = LocalStringProvider.current

        // Arguments are positional, so their order must match the screen's parameter list exactly.
        SubscriptionInfoScreen(
            subscriptionInfoResource,
            uiEvent,
            friendsDiscount,
            { viewModel.dispatch(SubscriptionInfoAction.OnBackPressed()) },
            { viewModel.updateSubscriptionInfo() },
            { viewModel.onStateHandled() },
            { viewModel.onCancelSubscriptionClicked() },
            { viewModel.onRestoreSubscriptionClicked() },
            ::navigateToCancelFeedback,
            { displayRestoreSubscriptionSuccessMessage(textProvider) },
            { displayError(it, textProvider) },
            { displayCancelSubscriptionError(it, textProvider) },
            { displayRestoreSubscriptionError(it, textProvider) },
            ::navigateToEditSubscription,
            { viewModel.onPaymentClicked() },
            { info, subscription, provider, selectedCardId ->
                // An active subscription only changes its card; grace and suspended ones pick a payment method
                if (subscription.status.value == SubscriptionStatus.Value.Active) {
                    // For example, an Active subscription goes to card selection with the current
                    // selectedCardId, and the when below then does nothing.
                    navigateToCardSelection(info, selectedCardId)
                }

                // A Suspend or Grace subscription opens the payment sheet with the given provider,
                // and any other status opens nothing.
                when (subscription.status.value) {
                    SubscriptionStatus.Value.Grace,
                    SubscriptionStatus.Value.Suspend -> navigateToPaymentMethod(info, subscription, provider)
                    else -> Unit
                }
            }
        )
    }

    /**
     * Parcelize lets Args be stored in the fragment's argument bundle and restored after the
     * fragment is recreated.
     */
    @Parcelize
    data class Args(
        val source: Source,
    ) : ScreenArgs()
}
