/*
 * Wraps a LoadOptions so that getValue returns it for any loader; equals and hashCode follow the
 * wrapped value.
 */
package unnamed

class ConstantValueKeyHolder(val value: LoadOptions) : ValueProvider {
    override fun getValue(loader: SuspendingBitmapLoader): Any = value

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ConstantValueKeyHolder && value == other.value -> true
            else -> false
        }
    }

    override fun hashCode(): Int = value.hashCode()
}
