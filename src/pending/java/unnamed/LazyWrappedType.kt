/*
 * Stands for a type whose real value is computed on first access through the storage manager's
 * lazy value; every type property forwards to that computed delegate.
 */
package unnamed

class LazyWrappedType(
    private val storageManager: StorageManager,
    private val computation: () -> KotlinType
) : KotlinType() {
    private val lazyValue: NotNullLazyValue<KotlinType> = NotNullLazyValue(storageManager, computation)

    override fun unwrap(): UnwrappedType {
        var unwrappedType = delegate
        // A computation may itself return a lazy type, so the loop follows the chain to the first
        // non-lazy delegate.
        while (unwrappedType is LazyWrappedType) {
            unwrappedType = unwrappedType.delegate
        }
        return unwrappedType as UnwrappedType
    }

    val delegate: KotlinType get() = lazyValue()

    override val memberScope: MemberScope get() = delegate.memberScope

    override val arguments: List<TypeProjection> get() = delegate.arguments

    override val constructor: TypeConstructor get() = delegate.constructor

    override val attributes: TypeAttributes get() = delegate.attributes

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    override fun toString(): String {
        val value: LazyValue<*> = lazyValue
        // Not reading delegate here keeps toString from forcing, or re-entering, the computation.
        return if (value.status == LazyState.NOT_COMPUTED || value.status == LazyState.COMPUTING)
            "<Not computed yet>"
        else
            delegate.toString()
    }

    override fun refine(kotlinTypeRefiner: TypeRefiner): KotlinType {
        // Refinement wraps lazily again, so nothing is computed until the refined type is read.
        return LazyWrappedType(
            storageManager,
            PairCapturingLambda(15, kotlinTypeRefiner, this)
        )
    }
}
