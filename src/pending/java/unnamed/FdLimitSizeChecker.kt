/*
 * Refuses pixel sizes under 75 on either side and otherwise answers from a cached check that fewer
 * than 750 file descriptors are open, refreshed under a lock.
 */
package unnamed

import java.io.File

internal object FdLimitSizeChecker : ClassLookup() {
    private const val checkInterval = 50
    private const val minSize = 75
    private const val minFdCount = 750
    private val procFdDir = File("/proc/self/fd")

    @Volatile
    private var hasCapacity = true

    @Volatile
    private var openCount = 0

    override fun allows(size: ImageSize): Boolean {
        if (size is PixelSize) {
            if (size.width < minSize || size.height < minSize) {
                return false
            }
        }
        synchronized(this) {
            // The post-increment compares the old value, so the 51st call after a reset rereads
            // /proc/self/fd; until then hasCapacity stays true.
            if (openCount++ >= checkInterval) {
                openCount = 0

                hasCapacity = (procFdDir.list() ?: emptyArray<String>()).size < minFdCount
            }
            return hasCapacity
        }
    }
}
