/*
 * A function object whose behavior depends on kind. Kind 0 tests a type. Any other kind only casts
 * its argument to TypeRefiner and returns null.
 */
package unnamed

public class DescriptorPredicate public constructor(
    @JvmField public val descriptor: TypeParameterDescriptor,
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val t = p1 as UnwrappedType
                if (TypeUtils.isErrorType(t)) return false
                val ct = t.getConstructor().getDeclaration()
                // True only for a non-error type declared by a type parameter whose owner is not
                // descriptor.
                ct is TypeParameterRef && ct.getContainingDeclaration() != this.descriptor
            }
            else -> {
                p1 as TypeRefiner
                null
            }
        }
    }
}
