/*
 * A ClassKey identified only by its TypeName. Two keys are equal exactly when their values are
 * equal, and the hash code follows the same value.
 */
package unnamed

internal class NormalClassKey(val value: TypeName) : ClassKey() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalClassKey) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "NormalClass(value=$value)"
    }
}
