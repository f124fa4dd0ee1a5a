package unnamed

import androidx.work.CoroutineWorker

class WorkerDoWorkCoroutine(
    val worker: CoroutineWorker
) {
    // Completes the worker's future with the work result, or with the failure.
    suspend fun run() {
        try {
            // The worker's own work runs first, and anything it throws is caught so the future is
            // always completed.
            val result = worker.b()
            worker.b.j(result)
        } catch (tr: Throwable) {
            worker.b.k(tr)
        }
    }
}
