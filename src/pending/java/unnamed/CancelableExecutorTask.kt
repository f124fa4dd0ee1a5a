/*
 * Runs a task body on the executor as soon as the promise is built. The promise can then be failed
 * with an error, which also cancels the task.
 */
package unnamed

import com.yandex.xplat.common.YSError
import java.util.concurrent.FutureTask

class CancelableExecutorTask(executorService: TaskExecutor, task: TaskBody) : PromiseBase<Unit>(executorService) {
    val future = FutureTask(TaskCallable(task, this))

    init {
        executorService.execute(future)
    }

    fun fail(error: YSError) {
        result.complete(ErrorState(error))

        // Passing true lets the cancel interrupt the thread if the task is already running.
        future.cancel(true)

        // errors nobody handled go to the global handlers
        if (!errorHandled) {
            for (handler in GlobalErrorHandlers.shared.handlers.toSet()) {
                handler.invoke(error)
            }
        }
    }
}
