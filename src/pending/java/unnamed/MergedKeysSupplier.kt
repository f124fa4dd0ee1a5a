package unnamed

/**
 * Builds a set from the keys of one of the owner's maps and the matching keys of the provider.
 */
class MergedKeysSupplier(
    @JvmField val owner: ScopeRegistry,
    @JvmField val provider: KeyProvider,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Kind 0 merges the primary keys and any other value merges the secondary keys. Both produce a
     * new set.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> SetOps.plus(owner.primaryEntries.keys, provider.primaryKeys() as Iterable<*>)
            else -> SetOps.plus(owner.secondaryEntries.keys, provider.secondaryKeys() as Iterable<*>)
        }
    }
}
