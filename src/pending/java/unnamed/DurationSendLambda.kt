/*
 * Wraps the millisecond duration and invokes the controller's leftTransition with it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendDuration(source: PlaybackController, durationMillis: Long) {
    source.leftTransition.invoke(this, DurationParam(durationMillis))
}
