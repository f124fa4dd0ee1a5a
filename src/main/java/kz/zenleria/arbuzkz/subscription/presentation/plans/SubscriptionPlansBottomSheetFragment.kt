/*
 * Shows the subscription plan picker as a Compose screen, feeding state from a Koin-provided
 * SubscriptionPlansViewModel into SubscriptionPlansScreen. The view model is built from the
 * fragment's Args. Its flows are collected as Compose state, and user actions go back as method
 * references or Action dispatches. A confirm goes to the auth flow for logged-out users and to
 * confirmPlan otherwise, and failures are shown as a toast.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.FragmentTransaction
import unnamed.BaseMviFragment
import unnamed.TransactionAnimator
import unnamed.ViewModelContract
import unnamed.LocalStringProvider
import unnamed.StringProvider
import unnamed.StringKey
import unnamed.getFragmentArgs
import unnamed.toErrorText

class SubscriptionPlansBottomSheetFragment : BaseMviFragment(0), TransactionAnimator {
    /**
     * The base class's view model slot is left null, and this fragment works through its own
     * viewModel below.
     */
    override val viewmodel: ViewModelContract? = null

    override val args by getFragmentArgs<SubscriptionFlowFragment.Args>()

    /**
     * Resolved lazily by Koin with the fragment args as its parameter, so args must be readable by
     * the time it is first accessed.
     */
    private val viewModel by viewModel<SubscriptionPlansViewModel> {
        parametersOf(args)
    }
    private fun navigateToPayment(subscriptionInfo: SubscriptionInfo, provider: String) {
        viewModel.dispatch(SubscriptionPlansViewModel.Action.NavigateToPayment(subscriptionInfo, provider))
    }
    /**
     * Uses the throwable's own message first and falls back to toErrorText only when that message
     * is null.
     */
    private fun onConfirmFailed(textProvider: StringProvider, throwable: Throwable) {
        showToast(throwable.message ?: throwable.toErrorText(textProvider, null), 1)
    }
    /**
     * Adds no transition animation to the transaction.
     */
    override fun applyAnimation(transaction: FragmentTransaction) = Unit
    @Composable
    override fun ComposeScreenContent() {
        val plans by viewModel.plans.collectAsState()
        val promoCode by viewModel.promoCode.collectAsState()
        val isLoggedIn by viewModel.isLoggedIn.collectAsState()
        val selectedPlan by viewModel.selectedPlan.collectAsState()
        val confirmButtonState by viewModel.confirmButtonState.collectAsState()
        // Starts at Idle so the screen has an event before the flow emits one.
        val event by viewModel.event.collectAsState(initial = SubscriptionPlansViewModel.Event.Idle)
        val textProvider = LocalStringProvider.current
        SubscriptionPlansScreen(
            plans,
            promoCode,
            event,
            selectedPlan,
            confirmButtonState,
            viewModel::onPromoCodeChanged,
            viewModel::onPromoCodeSubmit,
            viewModel::onPromoCodeCanceled,
            viewModel::fetchPlans,
            {
                // isLoggedIn is read from the collected state when the click happens, so the
                // branch follows its latest value.
                if (!isLoggedIn) {
                    viewModel.dispatch(SubscriptionPlansViewModel.Action.NavigateToAuthFlow)
                } else {
                    viewModel.confirmPlan()
                }
            },
            viewModel::selectPlan,
            ::navigateToPayment,
            { onConfirmFailed(textProvider, it ?: Exception()) },
            remember(textProvider) {
                { cause: Exception -> cause.toErrorText(textProvider, StringKey.ErrorDataTitle) }
            },
            viewModel::onEventHandled
        )
    }

}
