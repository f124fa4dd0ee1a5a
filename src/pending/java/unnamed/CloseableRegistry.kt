/*
 * Keeps AutoCloseable objects in an insertion-ordered set under a lock until closed is set; after
 * that, anything added is closed at once instead of being stored.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
    val lock = LockHolder(27)

    @Volatile
    var closed = false
    val entries = LinkedHashMap<Any, Any>()
    val closeables = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        val alreadyClosed = closed
        if (alreadyClosed) {
            closeQuietly(closeable)
        } else {
            synchronized(lock) {
                closeables.add(closeable)
                Unit
            }
        }
    }

    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                // A null argument is ignored, and any exception from close is rethrown wrapped in
                // a RuntimeException.
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
