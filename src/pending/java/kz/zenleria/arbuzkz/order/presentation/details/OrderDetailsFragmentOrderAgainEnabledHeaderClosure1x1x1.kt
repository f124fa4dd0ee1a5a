/*
 * Waits 200 milliseconds, then fires the select-all toggle callback; the receiving coroutine scope
 * is not used.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OrderDetailsFragmentOrderAgainEnabledHeaderClosure1x1x1(
    private val onAllSelectedToggle: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(200)
        onAllSelectedToggle.invoke()
    }
}
