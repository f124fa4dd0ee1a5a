/*
 * Immutable pair of an input source type and a work handle.
 */
package unnamed;

public final class TypedPair2
{
    public final InputSourceType left;
    public final WorkHandle right;
    
    public TypedPair2(final InputSourceType left, final WorkHandle right) {
        this.left = left;
        this.right = right;
    }
}
