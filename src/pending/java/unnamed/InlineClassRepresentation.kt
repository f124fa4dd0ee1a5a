/*
 * Inline class representation described by the name and type of its underlying property; a
 * property matches only when its name equals that name.
 */
package unnamed

class InlineClassRepresentation(
    @JvmField val underlyingPropertyName: Identifier,
    @JvmField val underlyingType: SimpleTypeRef,
) : ClassRepresentation() {

    override fun isPropertyNamed(name: Identifier): Boolean {
        return underlyingPropertyName == name
    }

    override fun toString(): String {
        return "InlineClassRepresentation(underlyingPropertyName=" + underlyingPropertyName +
            ", underlyingType=" + underlyingType + ")"
    }
}
