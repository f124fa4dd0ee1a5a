/*
 * Wraps a list as a BaseValue whose mapper is built from the given type.
 */
package unnamed

class TypedList(value: List<*>, val type: KotlinType) : BaseValue(value, ValueMapper(type, 28))
