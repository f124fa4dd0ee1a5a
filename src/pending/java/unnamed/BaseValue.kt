/*
 * Wraps a list as a constant value whose type is produced on demand by the supplied function from
 * the module descriptor.
 */
package unnamed

open class BaseValue(
    value: List<*>,
    @JvmField val computeType: Function1<ModuleDescriptor, KotlinType>
) : ConstantValueBase(value) {

    /**
     * getType is final, so subclasses cannot change it; it calls computeType with the module on
     * every call and returns that type unchanged, whatever the array checks below find.
     */
    final override fun getType(module: ModuleDescriptor): KotlinType {
        val type = computeType.invoke(module)
        // The results of these array-type checks are not used.
        if (!BuiltInsChecks.isArray(type)) {
            val descriptor = type.typeConstructor().declarationDescriptor()
            if ((descriptor == null || BuiltInsChecks.primitiveArrayTypeOf(descriptor) == null)
                && !BuiltInsChecks.isConstructedFrom(type, UnsignedArrayNames.uByteArray.toUnsafe())
                && !BuiltInsChecks.isConstructedFrom(type, UnsignedArrayNames.uShortArray.toUnsafe())
                && !BuiltInsChecks.isConstructedFrom(type, UnsignedArrayNames.uIntArray.toUnsafe())
            ) {
                BuiltInsChecks.isConstructedFrom(type, UnsignedArrayNames.uLongArray.toUnsafe())
            }
        }
        return type
    }
}
