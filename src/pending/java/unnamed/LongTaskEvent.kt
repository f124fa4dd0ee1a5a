package unnamed

/**
 * A long task event.
 *
 * @param viewId the view id associated with the long task
 * @param isFrozenFrame flag indicating if the long task is a frozen frame
 * @param eventTime time of the event
 */
internal class LongTaskEvent(
    val viewId: String,
    val isFrozenFrame: Boolean,
    override val eventTime: EventTime = EventTime()
) : SDKInternalAction() {

    /**
     * All three fields, including eventTime, must match, so identical tasks at different times
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongTaskEvent) return false

        if (viewId != other.viewId) return false
        if (isFrozenFrame != other.isFrozenFrame) return false
        if (eventTime != other.eventTime) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = viewId.hashCode()
        result = 31 * result + if (isFrozenFrame) 1 else 0
        result = 31 * result + eventTime.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads LongTaskSent even though the class is LongTaskEvent.
        return "LongTaskSent(viewId=$viewId, isFrozenFrame=$isFrozenFrame, eventTime=$eventTime)"
    }
}
