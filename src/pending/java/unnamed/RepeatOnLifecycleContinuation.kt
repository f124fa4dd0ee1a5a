/*
 * Runs a resumed-only collector of the state flow through LifecycleRepeater, then closes this
 * producer channel when that returns.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

suspend fun ProducerChannelScope.repeatOnLifecycleContinuation(
    lifecycle: ComponentLifecycle,
    source: StateFlow
) {
    LifecycleRepeater.repeatOnLifecycle(lifecycle, ComponentLifecycleState.RESUMED, ResumedCollector(source, this, null))
    (this as ProducerChannelJob).close(null)
}
