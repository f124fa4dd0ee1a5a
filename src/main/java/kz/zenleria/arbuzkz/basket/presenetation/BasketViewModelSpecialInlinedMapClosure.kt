/*
 * Turns a flow of lists into a flow of booleans: collecting it collects source through a Collector
 * that emits one boolean per list, in source order, with repeated values passed through.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each list to whether it is not empty
class BasketViewModelSpecialInlinedMapClosure(val source: Flow<List<*>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a new collection of source with its own Collector.
        return source.collect(Collector(collector))
    }

    class Collector(val collector: FlowCollector<Boolean>) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            return collector.emit(!value.isEmpty())
        }
    }
}
