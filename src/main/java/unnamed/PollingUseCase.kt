/*
 * Polls a source on a schedule and streams each result with its elapsed time as a cold flow.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The app's polling use case: invoke() polls [fetchData] after each wait of [pollingDelays], up to
 * [maxAttempts] times, and emits each non-null answer with the time since polling began; it ends
 * after an answer for which [shouldStop] holds, or when [closeProducer] is called.
 */
abstract class PollingUseCase<T>(
    private val pollingDelays: PollingDelays,
    private val maxAttempts: Int,
) {
    /** Polls after each of [delays] seconds, then every [interval] seconds. */
    constructor(delays: List<Int>, interval: Int) : this(PollingDelays(delays, interval), Int.MAX_VALUE)

    /**
     * The running collection's scope, kept so closeProducer can close its channel; each invoke
     * overwrites it.
     */
    private var producer: ProducerScope<Pair<T, Duration>>? = null
    /**
     * Volatile because closeProducer may run on a different thread from the polling loop.
     */
    @Volatile private var closed = false

    /**
     * Null means no answer this round: nothing is emitted and the next wait begins.
     */
    abstract suspend fun fetchData(): T?

    open fun shouldStop(data: T): Boolean = false

    /**
     * Polling starts anew for each collector, and even the first poll waits secondsBefore(0).
     */
    operator fun invoke(): Flow<Pair<T, Duration>> = channelFlow {
        producer = this
        closed = false
        val start = TimeSource.Monotonic.markNow()
        for (attempt in 0 until maxAttempts) {
            delay(pollingDelays.secondsBefore(attempt).seconds)
            // Checked after the wait and again after the fetch, so a close during either stops
            // before send.
            if (closed) break
            val data = fetchData() ?: continue
            if (closed) break
            // Time is measured on the monotonic clock from before the first wait.
            send(data to start.elapsedNow())
            if (shouldStop(data)) break
        }
        // Reached only when the loop ends, not when collection is cancelled.
        producer = null
    }

    fun closeProducer() {
        closed = true
        // Closing the channel ends the collector's flow; with no polling running, nothing is
        // closed.
        producer?.channel?.close()
        producer = null
    }
}
