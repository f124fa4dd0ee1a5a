/*
 * Immutable wrapper around one int size with value equality; the hash is the int itself, so equal
 * sizes always share a hash code.
 */
package unnamed;

public final class EventSize {
    public final int eventSize;

    public EventSize(int eventSize) {
        this.eventSize = eventSize;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventSize)) {
            return false;
        }

        EventSize eventSize = (EventSize) other;
        return this.eventSize == eventSize.eventSize;
    }

    public int hashCode() {
        return this.eventSize;
    }

    public String toString() {
        return "EventMeta(eventSize=" + this.eventSize + ")";
    }
}
