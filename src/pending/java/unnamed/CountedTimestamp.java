/*
 * Immutable pairing of an int count with a long timestamp, both fixed at construction.
 */
package unnamed;

public final class CountedTimestamp {
    public final int count;
    public final long timestamp;

    public CountedTimestamp(int count, long timestamp) {
        this.count = count;
        this.timestamp = timestamp;
    }
}
