/*
 * Pairs a point with a size packed into a Long. Equality compares the point directly and the size
 * through PackedSize.equalsPacked, and the hash combines both in the usual 31-multiplier way.
 */
package unnamed

import android.graphics.PointF

data class CachedPositionAndSize(val position: PointF, val size: Long) {
    override fun toString(): String = "CachedPositionAndSize(position=${position}, size=${PackedSize.toStringPacked(size)})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedPositionAndSize) return false
        if (position != other.position) return false
        if (!PackedSize.equalsPacked(size, other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + java.lang.Long.hashCode(size)
        return result
    }
}
