/*
 * Sets up an event pipeline from a session state. It copies flush interval and batch size from the
 * configuration, creates a queue and two unbounded channels, and builds a dispatcher bridge from
 * the session's dispatchers and scope.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class EventPipeline(
  private val amplitude: SessionState,
) {
  private val pendingCount = AtomicInteger(0)
  private val eventQueue = EventQueue(amplitude.configuration)
  private var flushInterval = amplitude.configuration.flushInterval
  private var batchSize = amplitude.configuration.batchSize
  private var closed: Boolean = false
  private val sessionCount = AtomicInteger(1)
  private var sending: Boolean = false
  private var started: Boolean = false
  private val eventChannel = ButtonVariant.createChannel(Int.MAX_VALUE)
  private val resultChannel = ButtonVariant.createChannel(Int.MAX_VALUE)

  init {
    // Init blocks and property initializers run in declaration order, so this hook is registered
    // before dispatcherBridge exists and receives a partly built instance.
    Runtime.getRuntime().addShutdownHook(ShutdownTask(this))
  }

  private val dispatcherBridge = amplitude.dispatchers().let { dispatchers ->
    DispatcherBridge(
      dispatchers,
      this,
      amplitude.configuration,
      amplitude.scope,
      amplitude.dispatcher,
      dispatchers.ioDispatcher,
    )
  }
}
