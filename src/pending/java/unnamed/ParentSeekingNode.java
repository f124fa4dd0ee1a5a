/*
 * Node that reports its child's layout to the nearest ancestor BoundsObserverNode. Each child
 * change is stored, and while active it is forwarded as coordinates, or as null once the child is
 * detached. The ancestor is looked up on every change and is only found while this node is
 * attached.
 */
package unnamed;

public final class ParentSeekingNode extends NodeBase implements TraversalNode, LayoutAwareNode {
    /**
     * Shared key returned by getKind that identifies this node type in traversals.
     */
    public static final LoggerDispatcher TRAVERSE_KEY = new LoggerDispatcher();
    public boolean active;
    public LayoutChild child;

    @Override
    public final void onChildChanged(LayoutChild child) {
        // The child is kept even while inactive, so the latest one is known when a later change
        // arrives.
        this.child = child;
        if (!this.active) {
            return;
        }

        // An attached child is passed on as the new coordinates, and a detached one clears them
        // with null.
        if (child.getNode().attached) {
            LayoutChild current = this.child;
            if (current != null && current.getNode().attached) {
                BoundsObserverNode observer = findObserver();
                if (observer != null) {
                    observer.updateCoordinates(this.child);
                }
            }
        } else {
            BoundsObserverNode observer = findObserver();
            if (observer != null) {
                observer.updateCoordinates(null);
            }
        }
    }

    @Override
    public final Object getKind() {
        return TRAVERSE_KEY;
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    // nearest ancestor observer, or null while this node is detached
    public final BoundsObserverNode findObserver() {
        // The ancestor search runs only while attached; otherwise the result is null and the
        // caller does nothing.
        boolean attached = this.attached;
        BoundsObserverNode observer = null;
        if (attached) {
            TraversalNode ancestor = NodeTraversal.findNearestAncestor(this, BoundsObserverNode.TRAVERSE_KEY);
            if (ancestor instanceof BoundsObserverNode) {
                observer = (BoundsObserverNode) ancestor;
            }
        }

        return observer;
    }
}
