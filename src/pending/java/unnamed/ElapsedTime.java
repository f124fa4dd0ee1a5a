/*
 * Measures elapsed time in milliseconds from a start value in nanoseconds, read from the monotonic
 * elapsedRealtimeNanos clock.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTime {
    public static final int defaultValue = 0;
    public static final double millisPerNano = (1.0d / Math.pow(10.0d, 6.0d));

    public static double elapsedMillis(long startNanos) {
        return ((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) * millisPerNano;
    }
}
