/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedAction() {
    delay(1000)
}
