/*
 * Holds a tagged range whose end can be filled in later and turns it into a Range, with equality
 * and hashing over all four fields.
 */
package unnamed

class MutableRange(val tag: String = "", val start: Int, var end: Int = Int.MIN_VALUE, val item: Any?) {
    fun toSpan(i: Int): Range {
        // Int.MIN_VALUE marks an unset end, in which case i is used instead. For example, with end
        // unset, toSpan(5) gives Range(tag, start, 5, item) and leaves this object unchanged. If i
        // is also Int.MIN_VALUE, the call throws.
        val end = if (end == Int.MIN_VALUE) i else end
        if (end != Int.MIN_VALUE) {
            return Range(tag, start, end, item)
        }
        throw IllegalStateException("Item.end should be set first".toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableRange) return false

        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * end is a var, so the hash changes if end is set while the object sits in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "MutableRange(item=$item, start=$start, end=$end, tag=$tag)"
    }
}
