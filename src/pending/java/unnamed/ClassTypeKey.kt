/*
 * Type key wrapping a class descriptor; equality and hashing use only the descriptor, and the type
 * is its default type.
 */
package unnamed

class ClassTypeKey(val classDescriptor: ClassDescriptor) : TypeKey {
    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassTypeKey)?.classDescriptor
    }

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }
}
