/*
 * Wraps a delegated type with a fixed attribute set, and keeps that same set whenever the delegate
 * is replaced.
 */
package unnamed

class AttributedDelegatedType(
    delegate: DelegatedType,
    @JvmField val typeAttributes: AttributeSet,
) : DelegatingType_Impl(delegate) {
    public override fun replaceDelegate(delegate: DelegatedType): DelegatingType {
        return AttributedDelegatedType(delegate, typeAttributes)
    }

    public override fun getAttributes(): AttributeSet {
        return typeAttributes
    }
}
