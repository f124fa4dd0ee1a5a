/*
 * Immutable event pairing an EventTimestamp with a Long startup value; equals, hashCode and
 * toString all use both fields, so two events match only when timestamp and startup value are both
 * equal.
 */
package unnamed

class AppStartedEvent : TimedEvent {
    @JvmField
    val eventTime: EventTimestamp;
    @JvmField
    val startupNanos: Long;

    override fun getEventTime(): EventTimestamp {
        return this.eventTime;
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true;
        } else if (other !is AppStartedEvent) {
            return false;
        } else {
            return if (this.eventTime != other.eventTime) false else this.startupNanos == other.startupNanos;
        }
    }

    override fun hashCode(): Int {
        // Folds the 64-bit startupNanos into an Int by xor-ing its high and low halves, then mixes
        // it with the timestamp hash using the usual 31 multiplier.
        return this.eventTime.hashCode() * 31 + (this.startupNanos xor (this.startupNanos ushr 32)).toInt();
    }

    override fun toString(): String {
        return "ApplicationStarted(eventTime=" + this.eventTime + ", applicationStartupNanos=" + this.startupNanos + ")";
    }

    constructor(eventTime: EventTimestamp, startupNanos: Long) : super() {
        this.eventTime = eventTime;
        this.startupNanos = startupNanos;
    }
}
