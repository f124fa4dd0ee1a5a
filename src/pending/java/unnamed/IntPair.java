/*
 * Packs two ints into one long, with first in the high 32 bits and second in the low 32, and
 * offers arithmetic on the packed form. add and subtract work on each half separately. Int
 * overflow wraps inside a half, so a carry never crosses into the other half. equals and hashCode
 * compare only the packed long.
 */
package unnamed;

public final class IntPair {
    public final long packed;

    public IntPair(long packed) {
        this.packed = packed;
    }

    public static final long add(long left, long right) {
        // Adding (1, -1) and (2, 3) gives (3, 2). The low sum is masked to 32 bits before the OR
        // so that a negative low half does not spread its sign into the high half.
        return (long) ((int) (left >> 32) + (int) (right >> 32)) << 32
                | (int) (left & 4294967295L) + (int) (right & 4294967295L) & 4294967295L;
    }

    public static String describe(long value) {
        // Formats the value as "(first, second)", for example "(3, 2)".
        return StringFormat.appendIntAndChar(new StringBuilder("(").append((int) (value >> 32)).append(", "), (int) (value & 4294967295L), ')');
    }

    public static final boolean isEqual(long left, long right) {
        return left == right;
    }

    public static final long subtract(long left, long right) {
        return (long) ((int) (left >> 32) - (int) (right >> 32)) << 32
                | (int) (left & 4294967295L) - (int) (right & 4294967295L) & 4294967295L;
    }

    // Halves whose mask bit is set are taken from the packed value, the others from the given ints.
    public static long unpackField(int first, int second, int mask, long packed) {
        // Mask 1 keeps the packed high half and uses second for the low half. Mask 3 returns
        // packed unchanged, and mask 0 packs first and second.
        return ((mask & 2) != 0 ? (int) (packed & 4294967295L) : second) & 4294967295L
                | (long) ((mask & 1) != 0 ? (int) (packed >> 32) : first) << 32;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IntPair) && this.packed == ((IntPair) obj).packed;
    }

    @Override
    public int hashCode() {
        long value = this.packed;
        // Folds the high 32 bits into the low 32, as Long.hashCode does.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return describe(this.packed);
    }
}
