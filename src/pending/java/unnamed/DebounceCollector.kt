/*
 * Debounces a value flow. A started producer job feeds upstream values into a channel, and each
 * loop pass selects between receiving the next value and a timeout for the pending one. The loop
 * state is lastValue, a reference the loop reads and that both select handlers are given. Null
 * means nothing is pending, NULL_VALUE stands for a pending null, and DONE ends the loop.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class DebounceCollector(private val timeout: TimeoutHolder, private val upstream: ValueFlow) {

    suspend operator fun invoke(scope: TaskScope, downstream: ValueCollector) {
        val producer = UpstreamProducer(upstream, null)
        val channel = ChannelBuilder.build(0, 4, OverflowPolicy.SUSPEND)
        val context = FlowInternals.newContext(scope, EmptyCoroutineContext)
        val values = ProducerJob(context, channel)
        values.start(StartMode.DEFAULT, values, producer)
        val lastValue = Ref.ObjectRef<Any?>()

        while (lastValue.element !== FlowInternals.DONE) {
            var timeoutMillis = 0L

            // The timeout is read and checked only while a value is pending, so a negative timeout
            // throws on the first pending value rather than at start.
            if (lastValue.element != null) {
                timeoutMillis = timeout.timeoutMillis
                if (timeoutMillis < 0L) {
                    throw IllegalArgumentException("Debounce timeout should not be negative")
                }
                // A zero timeout emits the pending value at once and clears it, so no timeout
                // clause is registered below in that pass.
                if (timeoutMillis == 0L) {
                    var value = lastValue.element
                    if (value === FlowInternals.NULL_VALUE) {
                        value = null
                    }
                    downstream.emit(value)
                    lastValue.element = null // Consume the value
                }
            }

            val selection = Selection(coroutineContext)
            if (lastValue.element != null) {
                val onTimeout = TimeoutEmitter(downstream, null, lastValue)
                selection.register(
                    SelectClause(
                        selection,
                        TimeoutClause(timeoutMillis),
                        TimeoutRegistration,
                        SelectCallbacks.timeoutResult,
                        SelectMarkers.PARAM_NONE,
                        onTimeout,
                        null
                    ),
                    false
                )
            }
            val receiveClause = values.receiveClause()
            val onReceive = ReceiveHandler(downstream, null, lastValue)
            selection.register(
                SelectClause(
                    selection,
                    receiveClause.clauseObject as MessageChannel,
                    ReceiveRegistration,
                    ReceiveResultProcessor,
                    null,
                    onReceive,
                    receiveClause.onCancellation as CancellationFactory
                ),
                false
            )
            // If registration already left a clause selected, it is completed without suspending.
            if (Selection.STATE.get(selection) is SelectClause) {
                selection.complete()
            } else {
                selection.selectSuspend()
            }
        }
    }
}
