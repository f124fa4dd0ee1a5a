/*
 * Adapts a block that takes a ProduceStateScopeImpl into a coroutine-scope lambda. Each call
 * builds a new scope from the collector and the caller's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendBlockWrapper(
    val block: suspend (ProduceStateScopeImpl) -> Unit,
    val collector: MutableState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = ProduceStateScopeImpl(collector, scope.coroutineContext)
        block(dialog)
    }

}
