package unnamed

/**
 * Wraps a producer and a collector so that the producer's channel output is forwarded to the
 * collector inside the given scope.
 */
public class ChannelFlowCollectLambda(
    public val collector: EventSource,
    public val producer: Function2<*, *, *>,
) : suspend (TaskScope) -> Unit {

    // Runs the producer in a child coroutine that feeds a channel, and emits every received element to the collector.
    override suspend fun invoke(scope: TaskScope) {
        val channel = FlowUtils.createChannel(0)
        val job = CoroutineLauncher.launch(scope, block = ChannelProducerLambda(channel, producer, null))
        val iterator = SessionFlowCollector(channel)

        while (iterator.hasNext()) {
            collector.emit(iterator.next())
        }

        // The producer job is cancelled once iteration ends, so it does not keep running after
        // this collection returns.
        job.cancel(null)
    }
}
