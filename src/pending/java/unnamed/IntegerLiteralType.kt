/*
 * Type constructor for an integer literal that may take any of possibleTypes; it has no parameters
 * and no declaration descriptor, and it is not denotable.
 */
package unnamed

class IntegerLiteralType(
    val possibleTypes: Set<KotlinType>
) : TypeConstructor {
    init {
        TypeFactory.simpleTypeWithScope(
            ErrorScopes.createErrorScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"),
            TypeAttributes.EMPTY,
            this,
            emptyList<Any>(),
            false
        )
    }

    /**
     * Supertypes are built on first use and then reused, and getSupertypes casts the stored value
     * to a list.
     */
    val supertypeLazy = LazyFactory.create(LazyInitializer(this, 14))

    override fun getSupertypes(): Collection<KotlinType> = supertypeLazy.value as List<KotlinType>

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun isDenotable(): Boolean = false

    override fun getBuiltIns(): BuiltIns = throw NullPointerException()

    /**
     * Gives the class name followed by the possible types, comma-joined inside brackets.
     */
    override fun toString(): String =
        "IntegerLiteralType" + "[${possibleTypes.joinToString(",", transform = Transforms.typeToString)}]"
}
