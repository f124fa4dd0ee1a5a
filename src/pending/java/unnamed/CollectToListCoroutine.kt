/*
 * Collects the source's events into a fresh list, with target passed to the collector.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun collectToList(
    source: EventSource,
    target: MutableState
) {
    val list = ArrayList<Any?>()
    (source as EventSourceImpl).events.collect(ListCollector(list, target, 0))
}
