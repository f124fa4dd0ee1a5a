/*
 * Wraps a Short constant, typed as the built-in short and printed with a toShort() suffix.
 */
package unnamed

class ShortValue(value: Short) : IntegralConstant<Short>(value) {
    override fun getType(module: ModuleInfo): KotlinType = module.builtIns().primitiveType(PrimitiveKind.SHORT)

    override fun toString(): String = "$value.toShort()"
}
