/*
 * Forwards nullability changes to the wrapped type and then reapplies this type's attributes. An
 * attribute change returns a new AttributedDelegatedType wrapper unless the same attributes
 * instance is passed in.
 */
package unnamed

abstract class DelegatingType(final override val delegate: SimpleType) : SimpleTypeBase() {

    final override fun withNullability(newNullability: Boolean): SimpleType {
        return if (newNullability == isMarkedNullable()) this else delegate.withNullability(newNullability).withAttributes(getAttributes())
    }

    final override fun withAttributes(newAttributes: TypeAttributes): SimpleType {
        return if (newAttributes !== getAttributes()) AttributedDelegatedType(this, newAttributes) else this
    }

}
