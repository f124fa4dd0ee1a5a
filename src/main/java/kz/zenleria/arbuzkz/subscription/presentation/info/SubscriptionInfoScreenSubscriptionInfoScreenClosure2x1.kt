/*
 * Runs after a cancellation succeeds. It waits 1.5 seconds, sets the cancel dialog back to its
 * asking state and hides it, re-enables the cancel and toggle buttons, and then notifies the
 * caller. All four fields are property delegates onto Compose MutableState objects that the caller
 * passes in. Each assignment therefore writes straight into state the screen owns, and recomposes
 * whatever reads it.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.ActionButtonStyle
import unnamed.ButtonEnabledStyle

internal class SubscriptionInfoScreenSubscriptionInfoScreenClosure2x1(
    private val onCancelSubscriptionSuccess: () -> Unit,
    cancelSubscriptionDialogStateDelegate: MutableState<CancelSubscriptionDialogState>,
    cancelSubscriptionDialogVisibleDelegate: MutableState<Boolean>,
    cancelSubscriptionButtonStateDelegate: MutableState<ActionButtonStyle>,
    toggleSubscriptionStateDelegate: MutableState<ActionButtonStyle>
) : suspend (CoroutineScope) -> Unit {

    private var cancelSubscriptionDialogState: CancelSubscriptionDialogState by cancelSubscriptionDialogStateDelegate
    private var cancelSubscriptionDialogVisible: Boolean by cancelSubscriptionDialogVisibleDelegate
    private var cancelSubscriptionButtonState: ActionButtonStyle by cancelSubscriptionButtonStateDelegate
    private var toggleSubscriptionState: ActionButtonStyle by toggleSubscriptionStateDelegate

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends for 1500 milliseconds without blocking a thread. If the scope is
        // cancelled during the wait, none of the resets or the callback below run.
        delay(1500)

        cancelSubscriptionDialogState = CancelSubscriptionDialogState.AskUser

        cancelSubscriptionDialogVisible = false

        cancelSubscriptionButtonState = ButtonEnabledStyle

        toggleSubscriptionState = ButtonEnabledStyle

        onCancelSubscriptionSuccess()
    }
}
