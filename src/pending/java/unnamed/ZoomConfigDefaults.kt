/*
 * A class with no fields whose instances all compare equal and share one constant hash code.
 */
package unnamed

class ZoomConfigDefaults {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ZoomConfigDefaults::class.java) return false

        other as ZoomConfigDefaults

        return true
    }

    override fun hashCode(): Int {
        // The result is 32 × 0x3F800000, which wraps to -268435456.
        var result = 1.0f.toBits()
        result = 31 * result + 1.0f.toBits()
        return result
    }
}
