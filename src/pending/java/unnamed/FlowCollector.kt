/*
 * Turns collector into a flow, then collects it through a ScopedCollector bound to flow.
 */
package unnamed

class FlowCollector(val collector: ResultCallback3, val flow: StateHolder) {

    suspend fun collectFlow(coroutineScope: WorkScope) {
        val conditionFlow = FlowCollectors.toFlow(collector)
        conditionFlow.collect(ScopedCollector(flow, coroutineScope))
    }
}
