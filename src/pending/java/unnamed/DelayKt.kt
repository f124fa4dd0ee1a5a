/*
 * Suspends coroutines through the context's DelayScheduler and converts a Duration into a
 * rounded-up millisecond delay.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun delay(l: Long) {
    if (l <= 0) return

    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        if (l < Long.MAX_VALUE) {
            cont.context.delayOf.scheduleResumeAfterDelay(l, cont)
        }
    }
}
// Suspends until the calling coroutine is cancelled.
suspend fun awaitInternal(): Nothing = suspendCancellableCoroutine {}
val CoroutineContext.delayOf: DelayScheduler
    get() = get(ContinuationInterceptor) as? DelayScheduler ?: DefaultDelayHolder.delay

/**
 * Rounds up to whole milliseconds: 1ns gives 1ms and 1.5ms gives 2ms, while zero or negative gives
 * 0.
 */
fun Duration.toPositiveDelay(): Long =
    when (isPositive()) {
        true -> plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
        false -> 0L
    }
