/*
 * Collects a ReadonlyStateSource's flow, handing a new list and the target state to a
 * ListCollector.
 */
package unnamed

import androidx.compose.runtime.MutableState

class CollectFlowToList(
    val flow: StateSource,
    val target: MutableState
) {
    suspend fun invoke(scope: TaskScope) {
        // A fresh list per call; the cast throws unless flow is a ReadonlyStateSource.
        val list = ArrayList<Any>()
        (flow as ReadonlyStateSource).source.collect(ListCollector(list, target, 1))
    }
}
