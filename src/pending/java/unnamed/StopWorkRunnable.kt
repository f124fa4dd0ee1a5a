/*
 * Stops work for a token and logs the result. With stopAll, cleanUpWorker runs under
 * processor.lock to get the runner for the token's work spec id, and interrupt runs after the lock
 * is released. Without stopAll, stopWork(token, reason) handles it. The same reason goes to both
 * paths.
 */
package unnamed

class StopWorkRunnable(
    @JvmField val processor: WorkProcessor,
    @JvmField val token: WorkToken,
    @JvmField val stopAll: Boolean,
    @JvmField val reason: Int
) : Runnable {
    override fun run() {
        val isStopped = if (stopAll) {
            val workSpecId = token.id.workSpecId
            // Only the lookup and cleanup hold the lock, so interrupting the runner never blocks
            // other users of the processor.
            val runner = synchronized(processor.lock) {
                processor.cleanUpWorker(workSpecId)
            }
            WorkProcessor.interrupt(workSpecId, runner, reason)
        } else {
            processor.stopWork(token, reason)
        }
        WorkLogger.getInstance()
            .debug(
                WorkLogger.createTag("StopWorkRunnable"),
                "StopWorkRunnable for " + token.id.workSpecId + "; Processor.stopWork = " + isStopped
            )
    }
}
