/*
 * After waiting cleanupHolder.timeoutMillis, cancels and clears the holder's cleanupJob, but only
 * if its liveData still has no active observers at that moment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCleanupLambda(val cleanupHolder: CleanupHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(cleanupHolder.timeoutMillis)
        if (!cleanupHolder.liveData.hasActiveObservers()) {
            cleanupHolder.cleanupJob?.cancel()
            cleanupHolder.cleanupJob = null
        }
    }
}
