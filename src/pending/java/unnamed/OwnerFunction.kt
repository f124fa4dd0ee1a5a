/*
 * Returns the owner's primary value through the default converter when variant is 0, and the
 * secondary value otherwise.
 */
package unnamed

class OwnerFunction(val owner: OwnerHolder, val variant: Int) : () -> Any? {
    override fun invoke(): Any? = when (variant) {
        0 -> ValueConverter.DEFAULT.convert(owner.primary)
        else -> ValueConverter.DEFAULT.convert(owner.secondary)
    }
}
