/*
 * Runs a single suspending step as a restartable function. invoke creates a fresh copy bound to
 * the given continuation and starts it. On label 0, invokeSuspend hands h8(source, 0) and an i8
 * block built from sink and source to ca1.d, and returns the suspension marker if that call
 * suspends. A resume at label 1 only checks the result, then returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class FlowCollectLambda(
    @JvmField val sink: o8,
    @JvmField val source: r8,
    continuation: Continuation<*>?,
) : Wf2(1, continuation), Function1<Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(continuation: Continuation<*>): Continuation<*> {
        return FlowCollectLambda(sink, source, continuation)
    }

    override fun invoke(value: Any?): Any? {
        return (create(value as Continuation<*>) as FlowCollectLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = XR.COROUTINE_SUSPENDED
        val i = label
        if (i == 0) {
            TP1.b(result)
            val currentSource = source
            val first = h8(currentSource, 0)
            val block = i8(sink, currentSource, null)
            // The label is set before the call, so a later resume takes the label 1 path.
            label = 1
            if (ca1.d(first, block, this) == coroutineState) {
                return coroutineState
            }
        } else if (i != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            TP1.b(result)
        }
        return Unit
    }
}
