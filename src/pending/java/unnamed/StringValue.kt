/*
 * Wraps a string as a ValueProvider. Equality and hashing follow the string, and toString returns
 * it unchanged.
 */
package unnamed

internal class StringValue(override val value: String) : ValueProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
