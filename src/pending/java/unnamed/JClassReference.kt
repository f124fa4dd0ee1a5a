package unnamed

/**
 * Minimal reference to a Java class, used where full Kotlin reflection is not available.
 */
public class JClassReference(
    jClass: Class<*>,
    moduleName: String,
) : ClassBasedDeclarationContainer {
    override val jClass = jClass

    /**
     * Equality and hashing use only jClass, so moduleName never makes two references differ.
     */
    override fun equals(other: Any?): Boolean = other is JClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
