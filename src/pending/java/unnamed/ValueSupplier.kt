/*
 * Builds item lists from owner.data on demand: switch 0 gives a leading and trailing entry, and
 * any other switch gives one optional entry or nothing when disabled.
 */
package unnamed

class ValueSupplier(val owner: ItemSource, val switch: Int) : () -> Any? {
    override fun invoke(): Any {
        when (switch) {
            0 -> {
                return ArrayFactory.of(arrayOf<ListEntry>(ItemFactory.leadingEntry(owner.data), ItemFactory.trailingEntry(owner.data)))
            }
            else -> {
                return if (owner.enabled) ArrayFactory.single(ItemFactory.optionalEntry(owner.data)) else EmptyItems.instance
            }
        }
    }
}
