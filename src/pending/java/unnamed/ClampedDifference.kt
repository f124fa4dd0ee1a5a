/*
 * Subtracts one EdgeSizes from another, computing each of the four size queries from the same
 * query on both operands. Results are clamped, and equality, hashing and text form follow the pair
 * of operands.
 */
package unnamed

// Subtracts [second] from [first] for each side, never going below zero.
class ClampedDifference(val first: EdgeSizes, val second: EdgeSizes) : EdgeSizes {

    override fun minIntrinsicWidth(density: DensityScale): Int {
        val firstSize = first.minIntrinsicWidth(density)
        val secondSize = second.minIntrinsicWidth(density)
        val diff = firstSize - secondSize
        // For example, 10 minus 16 gives -6, which returns 0, while 16 minus 10 returns 6.
        return if (diff >= 0) diff else 0
    }

    override fun minIntrinsicWidthFor(density: DensityScale, direction: LayoutDir): Int {
        val firstSize = first.minIntrinsicWidthFor(density, direction)
        val secondSize = second.minIntrinsicWidthFor(density, direction)
        val diff = firstSize - secondSize
        return if (diff >= 0) diff else 0
    }

    override fun minIntrinsicHeight(density: DensityScale): Int {
        val firstSize = first.minIntrinsicHeight(density)
        val secondSize = second.minIntrinsicHeight(density)
        val diff = firstSize - secondSize
        return if (diff >= 0) diff else 0
    }

    override fun minIntrinsicHeightFor(density: DensityScale, direction: LayoutDir): Int {
        val firstSize = first.minIntrinsicHeightFor(density, direction)
        val secondSize = second.minIntrinsicHeightFor(density, direction)
        val diff = firstSize - secondSize
        return if (diff >= 0) diff else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClampedDifference) return false
        // Operand order matters: (a - b) is not equal to (b - a), which matches the
        // non-commutative subtraction.
        return first == other.first && second == other.second
    }

    /**
     * Built from the same two fields as equals, so equal instances give equal hashes.
     */
    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()

    override fun toString(): String = "($first - $second)"
}
