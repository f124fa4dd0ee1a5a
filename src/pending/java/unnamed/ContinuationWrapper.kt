/*
 * Presents a delegate continuation under a different coroutine context, forwarding resumption to
 * the delegate unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContinuationWrapper(
    val delegate: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?> by delegate, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * Contributes no frame of its own, so debug stack walks continue at callerFrame.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
