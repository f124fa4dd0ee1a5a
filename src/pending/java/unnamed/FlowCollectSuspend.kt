/*
 * Runs as a two-state suspend lambda that collects the owner's source flow into a ValueCollector
 * built with the owner and 10. Each invoke makes a fresh instance through create and starts it at
 * label 0, which begins collection.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

class FlowCollectSuspend(
    @JvmField val owner: FlowOwner,
    continuation: Continuation<*>?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        return FlowCollectSuspend(owner, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScopeRef, p2 as Continuation<*>) as FlowCollectSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val owner = this.owner
            val source: DataFlow = owner.source
            val collector = ValueCollector(owner, 10)
            // Set to 1 before collect, so a resume after suspension takes the label 1 branch,
            // which only rethrows a failed result.
            this.label = 1
            if (source.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
