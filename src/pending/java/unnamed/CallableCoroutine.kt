/*
 * Runs a two-argument suspend block as a hand-written coroutine state machine. invoke builds a
 * fresh instance that holds the collector argument. invokeSuspend then wraps database, tableNames,
 * callable and that collector in a FlowCollectorState and passes it to
 * CoroutineScopeFactory.withScope, with itself as the continuation. The result is Unit, or the
 * suspension marker while withScope is pending.
 */
package unnamed

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

class CallableCoroutine(
    @JvmField val database: DatabaseHandle,
    @JvmField val tableNames: Array<String>,
    @JvmField val callable: Callable<*>,
    continuation: Continuation<*>?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0
    @JvmField var collector: Any? = null

    /**
     * Each call gets its own instance, so label and collector are never shared between runs; value
     * becomes the collector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val block = CallableCoroutine(database, tableNames, callable, completion)
        block.collector = value
        return block
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ResultCollector, p2 as Continuation<*>) as CallableCoroutine).invokeSuspend(Unit)

    // Label 0 starts the scoped block; label 1 resumes once it has finished.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val collector = this.collector as ResultCollector
            val block = FlowCollectorState(database, collector, tableNames, callable, null)
            // The label is set before the call so that a later resume enters the label-1 branch
            // instead of starting the block again.
            this.label = 1
            if (CoroutineScopeFactory.withScope(block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
