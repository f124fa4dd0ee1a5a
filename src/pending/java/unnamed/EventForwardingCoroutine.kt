/*
 * Runs a tracked event through the host's identify interceptor and queues any non-null result as
 * an EVENT pipeline message.
 */
package unnamed

class EventForwardingCoroutine(
    val host: EventTracker,
    val input: TrackedEvent
) {

    suspend fun run() {
        val output = host.identifyInterceptor.intercept(input) ?: return

        host.pipeline.queue.push(
            PipelineMessage(
                type = PipelineMessageType.EVENT,
                message = output
            )
        )
    }
}
