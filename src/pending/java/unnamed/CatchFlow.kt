/*
 * Wraps an upstream flow and runs catchBlock once collection ends. On failure it runs through
 * FlowActions.invokeSafely with a collector built from the error, and that error is then rethrown.
 * On normal completion it runs directly with a null cause.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchFlow(
    val upstream: Flow,
    val catchBlock: Function3
) : Flow {

    override suspend fun collect(collector: FlowCollector) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            FlowActions.invokeSafely(ThrowingFlowCollector(e), catchBlock, e)
            throw e
        }
        // After normal completion the block runs once more with a null cause
        val safeCollector = ContextCheckingCollector(collector, coroutineContext)
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                catchBlock.invoke(safeCollector, null, continuation)
            }
        } finally {
            // This sits in finally, so the context-checking collector is released whether
            // catchBlock returns or throws.
            safeCollector.releaseIntercepted()
        }
    }
}
