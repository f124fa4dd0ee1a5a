/*
 * Tests whether a double is a whole number by comparing how many significand bits follow the
 * leading bit with the binary exponent.
 */
package unnamed;

public abstract class FloatMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    // true for finite values that have no fractional bits
    public static boolean hasShortMantissa(double value) {
        int exponent = Math.getExponent(value);
        boolean result = false;
        // NaN and infinities report exponent 1024, so they skip this block and return false.
        if (exponent <= 1023) {
            if (value != 0.0) {
                if (Math.getExponent(value) > 1023) {
                    throw new IllegalArgumentException("not a normal value");
                }
                int valueExponent = Math.getExponent(value);
                long mantissa = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
                // subnormal values have no implicit leading bit
                long significand = valueExponent == -1023 ? mantissa << 1 : mantissa | 0x10000000000000L;
                // Example: 1.5 has exponent 0 and one bit after the leading bit, so 52 - 51 = 1 >
                // 0 and the result is false. For 3.0, 1 > 1 fails, so it counts as whole.
                if (52 - Long.numberOfTrailingZeros(significand) > Math.getExponent(value)) {
                    return result;
                }
            }
            // Zero arrives here directly and counts as whole.
            result = true;
        }
        return result;
    }
}
