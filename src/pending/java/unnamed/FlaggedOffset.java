/*
 * Immutable holder of an offset, a count and a flag. The constructor takes them in the order
 * offset, count, flag.
 */
package unnamed;

public final class FlaggedOffset {
    public final int count;
    public final boolean flag;
    public final int offset;

    public FlaggedOffset(int i, int i2, boolean z) {
        this.offset = i;
        this.flag = z;
        this.count = i2;
    }
}
