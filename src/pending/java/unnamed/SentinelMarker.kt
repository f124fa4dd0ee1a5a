package unnamed

/**
 * Marker class whose instances are all equal to each other.
 */
class SentinelMarker {
    /**
     * Any two instances compare equal, keeping equals consistent with the constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SentinelMarker) return false
        return true
    }

    /**
     * Constant for all instances, matching equals.
     */
    override fun hashCode(): Int = 1791937494 * 31 + 2130903044
}
