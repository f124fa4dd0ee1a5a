/*
 * Visitor that adds scopeSelector's results to result for each non-root node whose staticScope is
 * a StaticClassScope. beforeChildren returns false for those nodes and true for all others, the
 * root included.
 */
package unnamed

class StaticScopeCollector(
        val rootDescriptor: RootDescriptor,
        val result: MutableSet<Any?>,
        val scopeSelector: (DescriptorScope) -> Collection<Any?>,
) : DescriptorVisitor() {
    override fun beforeChildren(current: DescriptorNode): Boolean {
        if (current !== rootDescriptor) {
            val staticScope: DescriptorScope = current.staticScope
            if (staticScope is StaticClassScope) {
                val collection = scopeSelector(staticScope)
                result.addAll(collection)
                return false
            }
        }
        return true
    }

    override fun traversalResult(): Unit = Unit
}
