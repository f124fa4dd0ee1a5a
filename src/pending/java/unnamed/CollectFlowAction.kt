/*
 * Collects the stream through a collector that wraps the given action.
 */
package unnamed

class CollectFlowAction(
    val flow: ValueStream,
    val action: Function2<*, *, *>
) {
    suspend fun invoke(scope: TaskScope) {
        flow.collect(ActionCollector(action))
    }
}
