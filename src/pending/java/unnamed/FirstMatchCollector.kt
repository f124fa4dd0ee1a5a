@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstMatchCollector(
    val function: suspend (Any?) -> Boolean,
    val resultRef: Ref.ObjectRef<Any?>,
    val variant: Int
) : FlowCollector2<Any?> {

    // Every variant collects the same way: keep the first match and abort the flow.
    override suspend fun emit(value: Any?) {
        // Abort only on a match; values the predicate rejects fall through so collection
        // continues.
        if (function(value)) {
            resultRef.element = value
            // Passing this collector as owner lets the catching side tell its own abort apart from
            // another.
            throw AbortFlowException(this)
        }
    }
}
