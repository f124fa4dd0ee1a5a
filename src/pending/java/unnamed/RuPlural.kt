/*
 * Holds the one, few and many word forms as a value type: equality compares all three strings, and
 * the hash folds them together through DayRecord.combineHash.
 */
package unnamed

class RuPlural(
    @JvmField val one: String,
    @JvmField val few: String,
    @JvmField val many: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuPlural) return false
        if (one != other.one) return false
        if (few != other.few) return false
        if (many != other.many) return false
        return true
    }

    override fun hashCode(): Int {
        val h = DayRecord.combineHash(one.hashCode() * 31, 31, few)
        return h + many.hashCode()
    }

    override fun toString(): String = "RuPlural(one=$one, few=$few, many=$many)"
}
