/*
 * Holds a prefixed log tag and three database side-file suffixes as shared constants.
 */
package unnamed

abstract class WorkDbPathHelper {

    companion object {
        val TAG: String = WorkLogger.tagWithPrefix("WrkDbPathHelper")
        val SUFFIXES: Array<String> = arrayOf("-journal", "-shm", "-wal")
    }
}
