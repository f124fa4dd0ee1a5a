/*
 * Supplies a fresh iterator over elements, through BundleBuilder, on each call.
 */
package unnamed

internal class ArrayIteratorSupplier(
    val elements: Array<out Any>
) : Function0<Iterator<Any>> {
    override fun invoke(): Iterator<Any> = BundleBuilder.iterator(elements)
}
