/*
 * Immutable pair of a time in microseconds and a position, with value equality and a ZERO constant
 * holding 0 and 0.
 */
package unnamed;

public final class TimeUsPosition {
    public static final TimeUsPosition ZERO = new TimeUsPosition(0, 0);
    public final long timeUs;
    public final long position;

    public TimeUsPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal, never a subclass.
        if (o == null || TimeUsPosition.class != o.getClass()) {
            return false;
        }
        TimeUsPosition timeUsPosition = (TimeUsPosition) o;
        if (this.timeUs != timeUsPosition.timeUs || this.position != timeUsPosition.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining. For example, timeUs 2 and position
        // 5 give 5 + 2 * 31 = 67, and values that differ only in their high bits hash the same.
        return (int) this.position + ((int) this.timeUs * 31);
    }

    @Override
    public final String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
