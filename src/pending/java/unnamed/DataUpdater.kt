/*
 * Runs one update at a time under lock: the block receives the current result, and only a
 * differing value is sent to the collector and stored. The finally releases the lock even when the
 * check or the block throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DataUpdater(
    val lock: SuspendLock,
    val state: InitState,
    val result: Ref.ObjectRef<Any?>,
    val collector: UpdateCollector,
) {
    suspend fun updateData(block: suspend (Any?) -> Any?): Any? {
        lock.lock(owner = null)

        return try {
            check(!state.isInitializationComplete) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val currentData = result.element
            val newData = block(currentData)
            // Equal values are neither sent nor stored, so the collector sees only real changes.
            if (newData != currentData) {
                collector.send(newData, immediate = false)
                result.element = newData
            }
            result.element
        } finally {
            lock.unlock(owner = null)
        }
    }
}
