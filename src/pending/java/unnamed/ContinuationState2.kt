/*
 * Holds the suspended state of DefaultIntentLauncher.launchSuspending. invokeSuspend stores the
 * outcome in result, sets the sign bit of labelBits, and calls that method again with this object
 * as its continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ContinuationState2(continuation: Continuation<Any?>) : ContinuationBase(continuation) {
    @JvmField var session: IntentSession? = null
    @JvmField var result: Any? = null
    @JvmField var resultRef: Ref.ObjectRef<Any?>? = null
    @JvmField var labelBits: Int = 0

    override fun invokeSuspend(outcome: Any?): Any? {
        this.result = outcome
        // The sign bit marks this call as a resumption.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return DefaultIntentLauncher.launchSuspending(null, this)
    }
}
