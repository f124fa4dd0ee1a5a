/*
 * Stores the resumed result, sets the top bit of label and re-enters the flow's emit with null and
 * this instance, so emit runs again as a resumption.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class CollectContinuation(val flow: e8, continuation: Continuation<Any?>?) : LQ(continuation) {
    var label = 0
    var result: Any? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var upstream: e8? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return this.flow.emit(null, this)
    }
}
