/*
 * Suspending block that asks the held requester to scroll its element into view, reading the
 * requester from the state when it runs.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal class CancelSubscriptionFeedbackScreenEditableOptionClosure2x1x1(
    private val bringIntoViewRequester: MutableState<BringIntoViewRequester>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.getValue().bringIntoView()
    }
}
