/*
 * When run, checks that both directories are set. If either is null it logs and stops; otherwise
 * it schedules LambdaTask(this) through scheduleDelayed after a fixed delay.
 */
package unnamed

import java.io.File
import java.util.concurrent.TimeUnit

internal class DataMigrationTask(
    val sourceDir: File?,
    val targetDir: File?,
    val fileHandler: InternalLogger,
    val internalLogger: InternalLogger
) : Runnable {

    override fun run() {
        if (sourceDir == null) {
            internalLogger.log("Can't move data from a null directory")
        } else if (targetDir == null) {
            internalLogger.log("Can't move data to a null directory")
        } else {
            val migrationJob = LambdaTask(this)
            scheduleDelayed(MOVE_DELAY_NANOS, migrationJob)
        }
    }

    companion object {
        /**
         * 500 ms is converted to nanoseconds before being passed to scheduleDelayed.
         */
        private val MOVE_DELAY_NANOS = TimeUnit.MILLISECONDS.toNanos(500L)
    }
}
