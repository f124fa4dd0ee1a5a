/*
 * A simple type whose identity is its CapturedType constructor, carrying a capture status, an
 * optional lower type, attributes and a nullability flag. It has no type arguments. Changing
 * nullability or attributes, or refining, builds a new CapturedType2 rather than mutating this
 * one; refineGeneric just delegates to refine2.
 */
package unnamed

class CapturedType2(
    val captureStatus: CaptureStatus,
    override val constructor: CapturedType,
    val lowerType: UnwrappedType?,
    override val attributes: TypeAttributes,
    val markedNullable: Boolean = false,
    val isRefined: Boolean = false,
) : SimpleKotlinType(), CapturedTypeMarker {

    override val arguments: List<TypeProjectionBase>
        get() = EmptyList

    /**
     * Each read asks ScopeFactory for a scope of kind CAPTURED_TYPE_SCOPE rather than caching one
     * in a field.
     */
    override val memberScope: MemberScope
        get() = ScopeFactory.createScope(ScopeKind.CAPTURED_TYPE_SCOPE, true)

    override val isMarkedNullable: Boolean
        get() = markedNullable

    /**
     * Copies every field except nullability; isRefined is not passed, so it takes its default of
     * false.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): UnwrappedType {
        return CapturedType2(this.captureStatus, this.constructor, this.lowerType, this.attributes, newNullability)
    }

    override fun replaceNullability(newNullability: Boolean): SimpleKotlinType {
        return CapturedType2(this.captureStatus, this.constructor, this.lowerType, this.attributes, newNullability)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleKotlinType {
        return CapturedType2(this.captureStatus, this.constructor, this.lowerType, newAttributes, this.markedNullable, this.isRefined)
    }

    override fun refine2(kotlinTypeRefiner: TypeRefiner): CapturedType2 {
        val originalConstructor = this.constructor
        // Only the projection goes through the refiner; lowerType and attributes carry over
        // unchanged into the result.
        val typeProjection = originalConstructor.projection.refine(kotlinTypeRefiner)

        // A new initializer is built only when the original constructor had one, so an absent
        // initializer stays null after refinement.
        val captynit = if (this.constructor.initializer != null) {
            CapturedTypeInitializer(16, this.constructor, kotlinTypeRefiner)
        } else {
            null
        }

        // Falls back to the current constructor, so the refined one always has a non-null outer
        // captured type.
        val outerConstructor = this.constructor.outerCapturedType ?: constructor

        val refinedConstructor = CapturedType(typeProjection, captynit, outerConstructor, this.constructor.typeParameter)

        val lower = lowerType

        return CapturedType2(this.captureStatus, refinedConstructor, lower, this.attributes, this.markedNullable)
    }

    override fun refineGeneric(kotlinTypeRefiner: TypeRefiner): KotlinType {
        return refine2(kotlinTypeRefiner)
    }
}
