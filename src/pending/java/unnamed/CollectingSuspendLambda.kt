/*
 * Collects this flow through a CollectAction wrapping the collector and a fresh CompletionHolder.
 */
package unnamed

suspend fun SharedEventFlow.collectSource(collector: FlowCollector2) {
    val completion = CompletionHolder(0)
    val collectAction = CollectAction(completion, collector)
    collect(collectAction)
}
