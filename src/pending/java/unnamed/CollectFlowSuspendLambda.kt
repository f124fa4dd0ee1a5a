/*
 * Collects the wrapped source's flow with an adapter that ties a fresh accumulator to the sink.
 */
package unnamed

class CollectFlowSuspendLambda(
    val sink: Sink<Any>,
    val source: FlowSource<Any>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val accumulator = Accumulator<Any>()
        (source as FlowWrapper<Any>).flow.collect(FlowCollectorAdapter(1, accumulator, sink))
    }
}
