/*
 * Tracks a walk over MapNode trees, starting at a root whose links are cleared, at depth one.
 */
package unnamed;

public final class StateHolder3 {
    public MapNode root;
    public MapNode current;
    public int depth;

    public StateHolder3(MapNode root) {
        this.root = root;
        this.current = root;
        root.sibling = null;
        root.child = null;
        this.depth = 1;
    }
}
