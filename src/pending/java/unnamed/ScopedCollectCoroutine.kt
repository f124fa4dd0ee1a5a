/*
 * Stores each received ScrollScope in owner.currentScope before running block with
 * owner.scopeArgument.
 */
package unnamed

class ScopedCollectCoroutine(
    val owner: ScrollStateHolder,
    val block: suspend (Any?) -> Unit
) {
    suspend fun collect(it: ScrollScope) {
        owner.currentScope = it
        block(owner.scopeArgument)
    }
}
