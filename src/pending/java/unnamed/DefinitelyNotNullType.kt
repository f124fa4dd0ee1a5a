/*
 * Wraps a simple type so that it is definitely non-null, and prints as the original intersected
 * with Any. Attribute, delegate and refine changes rebuild the wrapper and keep the markedNullable
 * flag.
 */
package unnamed

class DefinitelyNotNullType(
    val original: SimpleKotlinType,
    val markedNullable: Boolean
) : SimpleTypeBase(), TypeMarker, DefinitelyNotNullMarker {

    /**
     * Asking for a nullable form drops the wrapper entirely. Asking for a non-null form returns
     * this wrapper unchanged.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): SimpleKotlinType = when {
        nullable -> original.makeNullableAsSpecified(nullable)
        else -> this
    }

    override fun replaceAttributes(newAttributes: TypeAttributes) =
        DefinitelyNotNullType(original.replaceAttributes(newAttributes), markedNullable)

    override val delegate: SimpleKotlinType
        get() = original

    override fun replaceDelegate(delegate: SimpleKotlinType) = DefinitelyNotNullType(delegate, markedNullable)

    override fun refine(replacement: KotlinType) =
        MutableStateFactory.toDefinitelyNotNull(replacement.unwrap(), markedNullable)

    override val isDynamic
        get() = false

    override val isTypeParameterBased
        get() = original.constructor.declarationDescriptor is TypeParameterRef

    override fun toString() = "$original & Any"
}
