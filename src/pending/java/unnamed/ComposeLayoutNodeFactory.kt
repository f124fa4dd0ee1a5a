/*
 * A zero-argument function object that, when called, builds a ComposeLayoutNode from the values
 * stored at construction and returns that node's layoutNode.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.jvm.internal.Lambda

class ComposeLayoutNodeFactory(
    val context: Context,
    val factory: Function1<Any?,Any?>,
    val parentLayout: ParentLayout,
    val constraints: LayoutConstraints,
    val flags: Int,
    val owner: View
): Lambda(0), Function0<LayoutNode?> {
    /**
     * Fails with ClassCastException when the owner view is not a ComposeOwner.
     */
    override fun invoke(): LayoutNode? {
        // The cast runs on each call, not when the factory is constructed.
        val composeOwner = owner as ComposeOwner
        // Each invocation constructs a new ComposeLayoutNode.
        return ComposeLayoutNode(context, factory, parentLayout, constraints, flags, composeOwner).layoutNode
    }
}
