/*
 * Executor whose behaviour depends on mode. In mode 0, target is a per-thread depth counter:
 * commands run inline until nesting passes 15 levels, and deeper ones go to the shared fallback
 * executor. Mode 1 submits wrapped commands to an ExecutorService. Any other mode posts them to a
 * handler.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class ExecutorWrapper(
    val target: Any,
    val mode: Int
) : Executor {

    constructor() : this(ThreadLocal<Int>(), 0)

    @Suppress("UNCHECKED_CAST")
    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                val threadLocal = target as ThreadLocal<Int>
                var depth = threadLocal.get() ?: 0
                depth++
                threadLocal.set(depth)
                try {
                    // Runs inline up to 15 nested calls, deeper ones go to the shared executor
                    if (depth <= 15) {
                        command.run()
                    } else {
                        AppExecutors.shared.fallback.execute(command)
                    }
                } finally {
                    decrementDepth()
                }
            }
            1 -> (target as ExecutorService).execute(RunnableWrapper(command, 1))
            else -> (target as HandlerHolder).handler.post(command)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun decrementDepth() {
        val threadLocal = target as ThreadLocal<Int>
        val depth = (threadLocal.get() ?: 0) - 1
        // The counter is removed when it falls back to zero, so a thread that has finished all
        // nested calls keeps no entry.
        if (depth == 0) {
            threadLocal.remove()
        } else {
            threadLocal.set(depth)
        }
    }
}
