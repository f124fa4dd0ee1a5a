/*
 * Runs as a suspending block that first waits on the owner's identifyInterceptor and then sends an
 * event built from gG2.FLUSH into the owner's pipeline. Label 0 starts the work, and label 1
 * resumes after the wait; both paths end in the same send.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ActionCoroutine(val owner: B7, continuation: Continuation<*>?) : Wf2(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = ActionCoroutine(owner, completion)

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as Continuation<*>) as ActionCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = XR.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            TP1.b(result)
        } else {
            TP1.b(result)
            val interceptor = owner.identifyInterceptor
            // The label is set to 1 before the call to c, so if c suspends, the later resume
            // enters the state-1 branch and goes on to the send.
            label = 1
            if (interceptor.c(this) == suspended) {
                return suspended
            }
        }
        val pipeline = owner.pipeline
        pipeline.b.m(fG2(gG2.FLUSH, null))
        return Unit
    }
}
