/*
 * Holds a suspending scope-receiver block; invoke runs it with the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BlockSuspendLambda2(val block: suspend CoroutineScope.() -> Unit) {
    suspend fun invoke(value: CoroutineScope) {
        block(value)
    }
}
