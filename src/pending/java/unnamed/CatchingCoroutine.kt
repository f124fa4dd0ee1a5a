/*
 * Runs block in a child scope and then calls onSuccess, sending any throw from either step to
 * onFailure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun catchingCoroutine(
    callback: ResultCallback3,
    block: suspend CoroutineScope.() -> Unit
) {
    try {
        CoroutineScopeFactory.coroutineScope(ChildCoroutine(callback, block, null))
    } catch (e: Throwable) {
        callback.onFailure(e, false)
        // Returning here keeps onSuccess from running after a failure.
        return
    }
    try {
        callback.onSuccess(null)
    } catch (e: Throwable) {
        callback.onFailure(e, false)
    }
}
