/*
 * Suspends while source loads everything through its loadAll call.
 */
package unnamed

class RefreshContinuation(
    val source: FontLoader
) {
    suspend fun run() {
        source.loadAll()
    }
}
