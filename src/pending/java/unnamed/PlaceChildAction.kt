/*
 * Places the node's lookahead delegate at offset, inside a placement scope taken from the parent
 * coordinator when there is one and otherwise from the owner view.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PlaceChildAction(
    val owner: OwnerScope,
    val scope: PlacementScopeOwner,
    val offset: Long
) : Lambda(0), Function0<Unit> {

    override fun invoke() {
        // The outermost lookahead root uses the parent's own scope; other nodes use the parent's
        // lookahead scope.
        val placementScope = if (owner.layoutNode.isOutermostLookaheadRoot()) {
            owner.outerCoordinator.wrappedBy?.placementScope
        } else {
            owner.outerCoordinator.wrappedBy?.lookaheadDelegate?.placementScope
        } ?: (scope as ComposeOwnerView).placementScope

        with(placementScope) {
            owner.outerCoordinator.lookaheadDelegate!!.place(offset)
        }
    }
}
