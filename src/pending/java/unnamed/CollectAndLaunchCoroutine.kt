/*
 * Reads a ConflatedSource and launches one child coroutine in the receiving scope for each item,
 * handing LaunchedItemCoroutine the handler and both state cells. The loop ends when awaitNext
 * returns false, and launched coroutines are not awaited, so several can run at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectAndLaunchCoroutine(
    val source: ConflatedSource,
    val handler: ItemHandler,
    val primaryState: StateCell,
    val secondaryState: StateCell
) {
    suspend fun CoroutineScope.collectAndLaunch() {
        val iterator = source.iterator()
        while (iterator.awaitNext()) {
            val item = iterator.current()
            // Prefers a newer pending value over the one just received.
            val value = TakeResult.valueOrNull(source.tryTake()) ?: item
            launch(
                block = LaunchedItemCoroutine(value, handler, primaryState, secondaryState, null)
                    as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
