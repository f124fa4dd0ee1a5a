/*
 * Decorator over another TypeEnhancer. allowsNull returns the constructor flag. getSubstitution
 * passes a found projection, with the key's declaration descriptor when that is a TypeParameterRef
 * and null otherwise, through ColorResolver.substitute. Every other method forwards unchanged to
 * substitution.
 */
package unnamed

class TypeSubstitutionWrapper(
    val substitution: TypeEnhancer,
    val nullable: Boolean
) : TypeEnhancer() {
    override fun allowsNull(): Boolean {
        return nullable
    }

    override fun filterAnnotations(annotations: TypedIterable): TypedIterable {
        return substitution.filterAnnotations(annotations)
    }

    override fun getSubstitution(key: KotlinType): TypeProjectionBase? {
        // When the wrapped enhancer has no substitution for the key, null is returned without
        // reading the descriptor.
        substitution.getSubstitution(key)?.let {
            val declarationDescriptor = key.typeConstructor().declarationDescriptor()
            return ColorResolver.substitute(
                it,
                declarationDescriptor as? TypeParameterRef
            )
        }
        return null
    }

    override fun hasStarProjections(): Boolean {
        return substitution.hasStarProjections()
    }

    override fun isEmpty() = substitution.isEmpty()

    override fun substituteTopLevel(
        topLevelType: KotlinType,
        position: Variance
    ): KotlinType? {
        return substitution.substituteTopLevel(
            topLevelType,
            position
        )
    }
}
