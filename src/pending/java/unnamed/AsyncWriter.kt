/*
 * Hands each single or batch write to an executor so the delegate writer runs off the caller's
 * thread. If the executor refuses the task, the failure is logged and that write is dropped.
 * Writes then run in whatever order the executor schedules them.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

internal class AsyncWriter(
    private val delegateWriter: Writer,
    private val executorService: ExecutorService,
    private val internalLogger: InternalLogger
) : Writer {

    override fun write(element: Any) {
        try {
            // submit returns at once; the lambda holds a reference to element and uses it later on
            // an executor thread.
            executorService.submit {
                delegateWriter.write(element)
            }
        } catch (e: RejectedExecutionException) {
            internalLogger.log("Unable to schedule writing on the executor", e)
        }
    }

    override fun writeBatch(data: ArrayList<Any>) {
        try {
            executorService.submit {
                // The task gets the same list instance, not a copy, so the caller's later changes
                // to it can reach the delegate.
                delegateWriter.writeBatch(data)
            }
        } catch (e: RejectedExecutionException) {
            internalLogger.log("Unable to schedule writing on the executor", e)
        }
    }
}
