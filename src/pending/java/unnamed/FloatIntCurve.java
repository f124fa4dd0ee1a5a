/*
 * A piecewise curve that maps float positions to int values, stored as parallel arrays. resample
 * evaluates the curve at new positions and builds a new curve from them. Positions must be sorted
 * ascending for the binary search to work.
 */
package unnamed;

import java.util.Arrays;

public final class FloatIntCurve {
    public final float[] positions;
    public final int[] values;

    /**
     * This copies element-wise over other's length, so this curve's arrays must be at least that
     * long or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final void copyFrom(FloatIntCurve other) {
        int i = 0;
        while (i < other.values.length) {
            this.positions[i] = other.positions[i];
            this.values[i] = other.values[i];
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FloatIntCurve other = (FloatIntCurve) obj;
        if (!Arrays.equals(this.positions, other.positions) || !Arrays.equals(this.values, other.values)) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Builds a new curve whose positions are the given array itself, not a copy. Each value is
     * found by exact match, clamped at either end, or interpolated between the two neighbouring
     * positions.
     */
    public final FloatIntCurve resample(float[] fArr) {
        int i;
        int[] iArr = new int[fArr.length];
        for (int i2 = 0; i2 < fArr.length; i2++) {
            float f = fArr[i2];
            float[] fArr2 = this.positions;
            int binarySearch = Arrays.binarySearch(fArr2, f);
            int[] iArr2 = this.values;
            if (binarySearch >= 0) {
                i = iArr2[binarySearch];
            } else {
                // insertion point: index of the first position greater than f
                int i3 = -(binarySearch + 1);
                // A query below the first position takes the first value, and one above the last
                // position takes the last value; there is no extrapolation.
                if (i3 == 0) {
                    i = iArr2[0];
                } else if (i3 == iArr2.length) {
                    i = iArr2[iArr2.length - 1];
                } else {
                    int i4 = i3 - 1;
                    // For positions [0, 10] with values [0, 100] and f = 5: the search returns -2,
                    // so i3 is 1 and i4 is 0. The fraction (5-0)/(10-0) = 0.5 is passed to lerp
                    // with 0 and 100. The denominator cannot be zero here, because f lies strictly
                    // between the two positions.
                    i = CircularProgress.lerp((f - fArr2[i4]) / (fArr2[i3] - fArr2[i4]), iArr2[i4], iArr2[i3]);
                }
            }
            iArr[i2] = i;
        }
        return new FloatIntCurve(fArr, iArr);
    }

    @Override
    public final int hashCode() {
        // This combines the same two arrays that equals compares, so equal curves hash equally.
        return Arrays.hashCode(this.values) + (Arrays.hashCode(this.positions) * 31);
    }

    public FloatIntCurve(float[] fArr, int[] iArr) {
        this.positions = fArr;
        this.values = iArr;
    }
}
