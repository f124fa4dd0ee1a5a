/*
 * Scales an input from one range into an output range, lowers it by an offset and by a twentieth
 * of the scaled amount, then clamps it; the constructor computes result once, with the input range
 * starting at zero.
 */
package unnamed;

public final class InterpolatedValue {
    public final long baseValue;
    public final long inputValue;
    public long lastValue;
    public long inMax;
    public long outMin;
    public long outMax;
    public final long offset;
    public long result;


    public InterpolatedValue(final long baseValue, final long inputValue, final long inMax, final long outMin, final long outMax, final long offset, final int mode) {
        this.baseValue = baseValue;
        this.inputValue = inputValue;
        this.lastValue = 0;
        this.inMax = inMax;
        this.outMin = outMin;
        this.outMax = outMax;
        this.offset = offset;
        // Mode 1 clamps through ClampUtils, any other mode through LongRanges.
        this.result = mode == 1
                ? interpolateClampedAlt(inputValue, 0, inMax, outMin, outMax, offset)
                : interpolateClamped(inputValue, 0, inMax, outMin, outMax, offset);
    }

    public static long interpolateClamped(final long input, final long inMin, final long inMax, final long outMin, final long outMax, final long offset) {
        // An output or input span narrower than two collapses to outMin, which also avoids
        // dividing by a zero input span.
        if (outMin + 1 >= outMax || inMin + 1 >= inMax) {
            return outMin;
        }

        // The ratio is taken in float and the product is truncated, so input 50 over 0..100 onto
        // 0..200 with offset 0 gives 100, then 100 + 0 - 0 - 5 = 95, which lies inside 0..199.
        final long interpolated = (long)((input - inMin) * ((float)(outMax - outMin) / (float)(inMax - inMin)));
        return LongRanges.clamp(interpolated + outMin - offset - interpolated / 20, outMin, outMax - 1L);
    }

    public static long interpolateClampedAlt(final long input, final long inMin, final long inMax, final long outMin, final long outMax, final long offset) {
        if (outMin + 1 >= outMax || inMin + 1 >= inMax) {
            return outMin;
        }

        final long interpolated = (long)((input - inMin) * ((float)(outMax - outMin) / (float)(inMax - inMin)));
        return ClampUtils.clamp(interpolated + outMin - offset - interpolated / 20, outMin, outMax - 1L);
    }
}
