/*
 * An immutable span from start to end with a tag and an arbitrary item. Equality, hashing and
 * toString cover all four fields, and the secondary constructor takes the item first.
 */
package unnamed

internal class Range(val tag: String, val start: Int, val end: Int, val item: Any?) {
    init {
        // Equal bounds are allowed, so (5, 5) is a valid empty range; (6, 5) throws
        // IllegalArgumentException.
        require(start <= end) { "Reversed range is not supported" }
    }

    constructor(item: Any?, start: Int, end: Int) : this("", start, end, item)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range) return false

        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // A null item contributes 0 to the hash.
        var result = item?.hashCode() ?: 0
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ')'
    }
}
