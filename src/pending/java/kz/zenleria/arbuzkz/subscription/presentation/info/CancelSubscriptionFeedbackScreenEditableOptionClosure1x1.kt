package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Runs the click action, then moves focus to the editable field after a short pause.
internal class CancelSubscriptionFeedbackScreenEditableOptionClosure1x1(
    private val onClick: () -> Unit,
    private val focusRequester: MutableState<FocusRequester>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onClick()
        // The pause lets the click take effect before focus is requested; requesting focus at once
        // may target a field not yet shown.
        delay(500)
        focusRequester.getValue().requestFocus()
    }
}
