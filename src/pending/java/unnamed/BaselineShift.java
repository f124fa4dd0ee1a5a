/*
 * BaselineShift is an immutable value holding one float multiplier. equals and hashCode both
 * compare the float by its bits, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class BaselineShift {

    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    /**
     * This uses the same Float.compare rule as equals, so areEqual(NaN, NaN) is true and
     * areEqual(0f, -0f) is false.
     */
    public static final boolean areEqual(float f, float f2) {
        if (Float.compare(f, f2) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (!(obj instanceof BaselineShift)) {
            return false;
        }
        if (Float.compare(this.multiplier, ((BaselineShift) obj).multiplier) == 0) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // This uses the bit pattern that Float.compare treats as equal, which keeps hashCode
        // consistent with equals.
        return Float.floatToIntBits(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ')';
    }
}
