/*
 * Immutable wrapper for a single int index that is set once at construction.
 */
package unnamed;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int i2) {
        this.index = i2;
    }
}
