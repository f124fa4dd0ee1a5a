/*
 * Runs operation up to maxAttempts times and stops at the first success; with zero or fewer
 * attempts nothing runs.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.retryOperation(
    maxAttempts: Int,
    operation: suspend CoroutineScope.() -> Unit,
    errorsHolder: BaseViewModel
) {
    val errors = errorsHolder.errors
    repeat(maxAttempts) { attempt ->
        try {
            operation()
            return
        } catch (e: Exception) {
            // Cancellation must propagate. Other failures are retried, and only the last one's
            // message is emitted.
            if (e is CancellationException) throw e
            if (attempt == maxAttempts - 1) {
                errors.emit("Operation failed after $maxAttempts attempts: ${e.message}")
            }
        }
    }
}
