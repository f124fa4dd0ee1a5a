/*
 * Serves as a continuation with an empty context that only records how it was resumed; outcome
 * reads as success with null until the first resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job

internal class ContinuationResultHolder() : ResultHolderBase(), Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    var continuation : Continuation<*>? = null
    var outcome : Result<Any?> = Result.success(null)
    var owner : Owner? = null
    var result : Unit? = null

    override fun resumeWith(result: Result<Any?>) {
        // Drops the stored continuation reference before recording the result.
        continuation = null
        outcome = result
    }

}
