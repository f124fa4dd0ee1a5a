/*
 * Keeps a running count, min, max and mean for each listener over a stream of values. Every new
 * value pushes a fresh snapshot to every registered listener. A listener added after any value has
 * arrived is immediately seeded with the latest value.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class RunningStats : StatsSource {

    var lastValue: Double = Double.NaN
    val statsByListener =
        LinkedHashMap<StatsListener, StatsSnapshot>()

    override fun addListener(listener: StatsListener) {
        val latestValue = lastValue
        synchronized(statsByListener) { statsByListener[listener] = StatsSnapshot.EMPTY }
        // NaN means no value has arrived yet, so there is nothing to seed.
        if (!latestValue.isNaN()) updateStats(listener, latestValue)
    }

    fun updateStats(listener: StatsListener, value: Double) {
        val current = statsByListener[listener] ?: StatsSnapshot.EMPTY
        val newCount: Int = current.count + 1
        // The mean is updated incrementally. For example, count 2 with mean 3 plus value 6 gives
        // (2*3+6)/3 = 4.
        val newMean: Double = (current.count * current.mean + value) / newCount
        val newStats = StatsSnapshot(
            newCount,
            min(value, current.min),
            max(value, current.max),
            newMean
        )
        listener.onStatsUpdated(newStats)
        // The snapshot is stored only after the listener has been notified of it.
        synchronized(statsByListener) { statsByListener[listener] = newStats }
    }

    /**
     * Updates the last value of the streamed data. It is used to calculate statistics like
     * min, max and mean.
     *
     * @param value latest value of the collected dataset.
     */
    override fun setLastValue(value: Double) {
        lastValue = value
        synchronized(statsByListener) {
            val clients: Set<StatsListener> = statsByListener.keys

            for (client: StatsListener in clients) {
                updateStats(client, value)
            }
        }
    }
}
