/*
 * Continuation that, when resumed, stores the result, marks its label and re-enters
 * SuspendUtils.awaitResult with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SuspendingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var store: CoroutineOwner? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result_: Any?): Any? {
        this.result = result_
        // Sets the sign bit while keeping the existing lower label bits.
        this.label = this.label or Integer.MIN_VALUE
        return SuspendUtils.awaitResult(null, 0L, this)
    }
}
