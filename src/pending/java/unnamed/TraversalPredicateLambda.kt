/*
 * Provides traversal callbacks that record matches in a shared ObjectRef, chosen by kind. Kinds 0
 * and 1 store the visited Chainable and return Unit. Kinds 2 to 4 track hover icon nodes that show
 * an icon, and return true or a TraversalResult to steer the walk. Any other kind collects each
 * node's prefetch state into a list created on first use and skips that node's subtree.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda

class TraversalPredicateLambda(
    val ref: Ref.ObjectRef<Any?>,
    val kind: Int,
) : Lambda(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val chainable = p1 as Chainable
                ref.element = chainable
                return Unit
            }
            1 -> {
                val modifierLocalElement = p1 as Chainable
                ref.element = modifierLocalElement
                return Unit
            }
            2 -> {
                val it = p1 as HoverIconNode
                val d = ref.element
                // Takes the first node showing an icon, then replaces it only with attached nodes
                // showing one. For example, A shown and detached, then B shown and attached, then
                // C shown and detached leaves B.
                if ((d == null && it.isIconShown) || (d != null && it.isAttached && it.isIconShown)) {
                    ref.element = it
                }
                return true
            }
            3 -> {
                val it = p1 as HoverIconNode
                if (it.isIconShown) {
                    ref.element = it
                    // An attached node's descendants are skipped, though later nodes outside it
                    // may still replace it.
                    if (it.isAttached) {
                        return TraversalResult.SkipSubtreeAndContinueTraversal
                    }
                }
                return TraversalResult.ContinueTraversal
            }
            4 -> {
                val it = p1 as HoverIconNode
                if (it.isAttached && it.isIconShown) {
                    ref.element = it
                }
                return true
            }
            else -> {
                val it = p1 as TraversalNode
                val c = (it as PrefetchStateNode).prefetchState
                val r = ref.element
                if (r == null) {
                    // The first match creates the list; later matches append to it.
                    ref.element = ArrayFactory.mutableListOf(arrayOf(c))
                    return TraversalResult.SkipSubtreeAndContinueTraversal
                }
                (r as MutableList<Any?>).add(c)
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
