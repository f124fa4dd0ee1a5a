/*
 * Immutable holder of a count, a timestamp and an enabled flag, which the constructor takes in
 * that order.
 */
package unnamed;

public final class TimedValue {
    public final boolean enabled;
    public final int count;
    public final long timestamp;

    public TimedValue(int count, long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.count = count;
    }
}
