/*
 * Adapts a task continuation to run on an executor. then wraps the completion source, the
 * continuation and the finished task in a TaskRunnable, submits it, and always returns null.
 */
package unnamed

import com.facebook.bolts.ExecutorException

class ExecutorContinuation(
    @JvmField val tcs: TaskCompletion,
    @JvmField val continuation: TaskContinuation,
    @JvmField val executor: ExecutorWrapper,
    @JvmField val mode: Int
) : TaskContinuation {
    override fun then(task: PendingTask): Any? = when (mode) {
        0 -> {
            try {
                val ret = TaskRunnable(tcs, continuation, task, 17)
                executor.execute(ret)
            } catch (e: Exception) {
                tcs.setError(ExecutorException(e))
            }
            null
        }
        else -> {
            // Any nonzero mode requires a ChainedContinuation. This cast sits outside the try, so
            // a mismatch is not reported through tcs.
            val chained = continuation as ChainedContinuation
            try {
                val ret = TaskRunnable(tcs, chained, task, 16)
                executor.execute(ret)
            } catch (e: Exception) {
                tcs.setError(ExecutorException(e))
            }
            null
        }
    }
}
