/*
 * Wraps a two-argument function as a resumable coroutine body. invoke builds a fresh instance
 * bound to the given CoroutineScope, and invokeSuspend runs a two-state machine. At label 0 it
 * calls block with that scope and this instance as continuation. At label 1 it passes the resumed
 * result to TP1.b and ends with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BlockSuspendLambda(
    val block: Function2<Any?, Any?, Any?>,
    continuation: Continuation<Any?>?
) : Wf2(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = BlockSuspendLambda(block, continuation as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Throws ClassCastException unless p1 is a CoroutineScope.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as BlockSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = XR.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            TP1.b(result)
        } else {
            TP1.b(result)
            val scope = this.scope as CoroutineScope
            // The label is advanced before block runs, so a resume after suspension lands in the
            // label 1 branch instead of calling block again.
            this.label = 1
            if (block.invoke(scope, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
