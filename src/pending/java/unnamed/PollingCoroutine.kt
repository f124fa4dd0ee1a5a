/*
 * Calls source.onFrame once per frame of the caller's frame clock while the scope is active. Each
 * call passes the frame time and an interval that ViewFinder reads once from the scope's context.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PollingCoroutine(
        private val source: PollSource
) {

    suspend fun run(scope: CoroutineScope) {
        val interval = ViewFinder.intervalOf(scope.coroutineContext)
        while (scope.isActive) {
            // Suspends until the context's clock delivers the next frame.
            coroutineContext.frameClock().withFrame { frameTime ->
                source.onFrame(frameTime, interval)
            }
        }
    }

}
