/*
 * Shows the cancel-subscription feedback screen in a Compose-based fragment backed by a Koin view
 * model. Each composition reads three view model streams as Compose state. It then hands their
 * values, the view model's select, submit and reload handlers, and the fragment's own dismiss to
 * CancelSubscriptionFeedbackScreen.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseComposeFragment
import unnamed.ScreenArgs
import unnamed.ViewModelContract

class CancelSubscriptionFeedbackFragment : BaseComposeFragment(0) {
    /**
     * Both base-class hooks are null, so the screen gets its data only from the Koin view model
     * below, not through these.
     */
    override val args: ScreenArgs? = null
    override val viewmodel: ViewModelContract? = null

    // The fragment itself owns the view model store; no qualifier, extras producer or parameters
    private val viewModel: CancelSubscriptionFeedbackViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        // collectAsState with no initial value reads the stream's current value directly, so
        // options and selectedOption must be StateFlows.
        val options by viewModel.options.collectAsState()
        val selectedOption by viewModel.selectedOption.collectAsState()
        // uiState is collected with Idle as its starting value, so the screen renders Idle until
        // the stream first emits.
        val uiState by viewModel.uiState.collectAsState(CancelSubscriptionFeedbackViewModel.State.Idle)
        // Arguments are positional, so their order must match the screen's parameter list;
        // swapping two callbacks with matching types would still compile but wire the wrong
        // action.
        CancelSubscriptionFeedbackScreen(
            options,
            selectedOption,
            uiState,
            viewModel::selectOption,
            viewModel::submitFeedback,
            viewModel::loadFeedbackList,
            ::dismiss,
        )
    }
}
