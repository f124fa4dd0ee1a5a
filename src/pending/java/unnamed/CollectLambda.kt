/*
 * Collects the value stream, forwarding each emission to the event sink.
 */
package unnamed

class CollectLambda(
    val flow: ValueStream,
    val sink: EventSink
) {
    suspend fun collect() {
        flow.collect(ForwardingCollector(sink, 3))
    }
}
