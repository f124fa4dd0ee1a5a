/*
 * Runs block directly in the calling coroutine and returns whatever it produces.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.suspendFunctionWrapper(block: suspend () -> Any?): Any? {
    return block()
}
