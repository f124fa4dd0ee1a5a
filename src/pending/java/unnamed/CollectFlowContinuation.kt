/*
 * A suspending block that ignores its Koin scope and collects flow into a ForwardingCollector
 * built around consumer.
 */
package unnamed

import org.koin.core.scope.Scope

class CollectFlowContinuation(
    val flow: DataFlow,
    val consumer: FlowConsumer,
) : suspend (Scope) -> Unit {
    override suspend fun invoke(scope: Scope) {
        flow.collect(ForwardingCollector(consumer, 5))
    }
}
