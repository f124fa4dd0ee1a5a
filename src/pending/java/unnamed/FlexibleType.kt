/*
 * Models a type known only to lie between lowerBound and upperBound. Its constructor, arguments,
 * attributes, nullability and member scope all come from the abstract delegate that a subclass
 * supplies, and toString renders it with the default TypeRenderer.
 */
package unnamed

abstract class FlexibleType(val lowerBound: SimpleKotlinType, val upperBound: SimpleKotlinType) : UnwrappedType(), FlexibleTypeMarker {

    override val memberScope: MemberScope get() = delegate.memberScope

    final override val arguments: List<*> get() = this.delegate.arguments

    final override val attributes: TypeAttributes get() = this.delegate.attributes

    override fun toString(): String {
        return TypeRenderer.DEFAULT.renderType(this)
    }

    final override val constructor: TypeConstructor get() = this.delegate.constructor

    final override val isMarkedNullable: Boolean get() = this.delegate.isMarkedNullable

    abstract val delegate: SimpleKotlinType

    abstract fun renderTypeWith(
        renderer: TypeRenderer,
        options: TypeRenderer
    ): String
}
