/*
 * Holds one option and the selection callback so that a suspending runner can call them later.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Reports the chosen option after a short pause.
internal class CancelSubscriptionFeedbackScreenOptionsListContentClosure1x1x1(
    private val onSelectOption: (FeedbackOption) -> Unit,
    private val option: FeedbackOption,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, the callback is never called.
        delay(300)
        onSelectOption(option)
    }
}
