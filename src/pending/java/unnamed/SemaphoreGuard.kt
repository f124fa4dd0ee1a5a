package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A wrapper around [FairSemaphore] that ensures a permit is always released,
 * even in the face of exceptions occurring inside the suspension point.
 */
class SemaphoreGuard(
    @JvmField val gate: Gate,
    @JvmField val options: RequestOptions,
    @JvmField val semaphore: FairSemaphore,
    @JvmField val releaseHandler: ReleaseHandler
) {
    /**
     * Holds one permit for the whole task; the finally block returns it even when the task throws
     * or the coroutine is cancelled.
     */
    suspend fun execute(): GuardedResult {
        semaphore.acquire()
        val res = try {
            val task = FlowSource(this, 10)
            withContext(EmptyCoroutineContext) { task() } as GuardedResult
        } finally {
            (semaphore).release()
        }
        return res
    }
}
