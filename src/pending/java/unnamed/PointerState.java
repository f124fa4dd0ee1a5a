/*
 * Mutable holder for a value, an index, an active flag and an x, y coordinate pair.
 */
package unnamed;

public final class PointerState {
    public Object value;
    public int index;
    public boolean active;
    public float x;
    public float y;
}
