/*
 * Reruns block on the scope until context becomes inactive, and waits for the scope to go idle
 * after each pass. A CancellationException while context is still active leads to a restart after
 * idle; otherwise it is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

class RetryBlockCoroutine(
        private val context: CoroutineContext,
        private val block: suspend BlockScope.() -> Unit
) {

    suspend fun run(scope: BlockScope) {
        while (context.isActive) {
            try {
                scope.block()
                scope.awaitIdle()
            } catch (error: CancellationException) {
                if (context.isActive) {
                    // Only the block was cancelled; wait before starting it again.
                    scope.awaitIdle()
                } else {
                    throw error
                }
            }
        }
    }

}
