/*
 * Acts as a type constructor for a captured type projection. It reports no descriptor, no
 * parameters and no denotability, and it takes its built-ins from the projection's type.
 * Supertypes come from a lazily computed list. Equality and hashing follow the outer captured type
 * when one is set, so a captured type made with another as its outer compares equal to that other.
 */
package unnamed

class CapturedType(
    override val projection: TypeProjectionBase,
    var initializer: (() -> Any?)? = null,
    val outerCapturedType: CapturedType? = null,
    val typeParameter: TypeParameterRef? = null
) : TypeConstructor {
    /**
     * Reads the lazily computed list; a null result falls back to the empty list.
     */
    override val supertypes: Collection<Nothing?>
        get() = lazySupertypes.value ?: EmptyList.INSTANCE

    override val declarationDescriptor: ClassifierDescriptor?
        get() = null

    override val parameters: List<Nothing>
        get() = EmptyList.INSTANCE

    private val lazySupertypes: Lazy<List<Nothing?>?> = LazyFactory.create(LazyMode.PUBLICATION, LazyInitializer(this, 25))

    override val projectionType: BuiltIns
        get() = TypeUtils.builtInsOf(projection.type)

    override val isDenotable: Boolean
        get() = false

    /**
     * Compares by reference, not structurally. Given a = CapturedType(p) and b = CapturedType(q,
     * outerCapturedType = a), both sides resolve to a, so a == b.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Requires the exact class, so null and subclasses are never equal.
        other?.javaClass != CapturedType::class.java -> false
        else -> (outerCapturedType ?: this) === ((other as CapturedType).outerCapturedType ?: other)
    }

    /**
     * Uses the outer's hash when there is one, which keeps it consistent with equals for the a/b
     * example above.
     */
    override fun hashCode(): Int = outerCapturedType?.hashCode() ?: super.hashCode()

    override fun toString(): String = "CapturedType($projection)"
}
