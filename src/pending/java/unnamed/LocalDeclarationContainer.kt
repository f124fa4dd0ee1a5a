/*
 * A single shared container for local declarations. Its four lookups of class, properties,
 * functions and constructors all throw ReflectionNotSupportedError with the same message. Only
 * getLocalProperty answers, and it returns null for every index.
 */
package unnamed

/**
 * Container for local functions, lambdas, anonymous functions, local variables and typealiases.
 *
 * Introspecting its members is not supported; most calls here throw [ReflectionNotSupportedError].
 */
internal object LocalDeclarationContainer : DeclarationContainerImpl() {
    /**
     * There is no backing Java class, so even asking for one fails rather than returning a
     * placeholder.
     */
    override fun getJavaClass(): Class<*> {
        throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun getProperties(name: Name): Collection<PropertyDeclaration> {
        throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun getFunctions(name: Name): Collection<FunctionDeclaration> {
        throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun getConstructors(): Collection<ConstructorDeclaration> {
        throw ReflectionNotSupportedError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    /**
     * Returns null instead of throwing, so a search by index finds nothing for any index, negative
     * or out of range, and does not raise an error.
     */
    override fun getLocalProperty(index: Int): PropertyDeclaration? = null
}
