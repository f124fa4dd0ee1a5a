/*
 * Pairs a primary or secondary key with an offset and an index. hasMarker is true only when the
 * key is the matching marked subtype and its marked field is set, so plain keys always give false.
 */
package unnamed;

public final class RangeKey {
    public final Comparable key;
    public final long offset;
    public final int index;
    public final boolean hasMarker;

    public RangeKey(PrimaryKey key, long offset, int index) {
        this.key = key;
        this.offset = offset;
        this.index = index;
        this.hasMarker = key instanceof MarkedPrimaryKey && ((MarkedPrimaryKey) key).marked;
    }

    public RangeKey(SecondaryKey key, long offset, int index) {
        this.key = key;
        this.offset = offset;
        this.index = index;
        this.hasMarker = key instanceof MarkedSecondaryKey && ((MarkedSecondaryKey) key).marked;
    }
}
