/*
 * Adapts a LazyListBuilder to ItemProvider so that a lazy list can count, key and render items.
 * itemCount is the number of intervals, and keys come from cache first and from the builder
 * second. renderItem wraps each item in a restart group, hands it to ContentSupport with the
 * holder's pinned items, and registers a ReplayInvoker so that a recomposition reruns it with the
 * same arguments.
 */
package unnamed

import androidx.compose.runtime.Composer

class ItemProviderWrapper(
    val holder: LazyItemsState,
    val provider: LazyListBuilder,
    val scope: LazyItemScopeHolder,
    val cache: KeyIndexMap,
): ItemProvider {
    override val itemCount: Int
        get() = provider.intervals().size

    override fun renderItem(index: Int, key: Any, nl: Composer, changed: Int) {
        val composer = nl as Composer

        composer.startRestartGroup(-462424778)
        // Where the caller's changed bits for a parameter are zero, the composer is asked whether
        // index, key or this changed, and the answer is merged into nl_changed.
        var nl_changed = if ((changed and 6) == 0) {
            (if (composer.changedInt(index)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            nl_changed = nl_changed or if (composer.changedInstance(key)) 32 else 16
        }
        if ((changed and 384) == 0) {
            nl_changed = nl_changed or if (composer.changedValue(this)) 256 else 128
        }
        // Rendering is skipped only when the merged bits match this pattern and the composer
        // reports it is skipping.
        if ((nl_changed and 147) == 146 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            ContentSupport(
                key,
                index,
                holder.pinnedItems,
                rememberLambda(-824725566, IndexedContentLambda(this, index, 5), composer),
                composer,
                ((nl_changed shr 3) and 14) or 3072 or ((nl_changed shl 3) and 112),
            )
        }

        composer.endRestartGroup()?.let {
            it.block = ReplayInvoker(this, index, key, changed, 1)
        }
    }

    override fun getKey(index: Int): Any {
        // Falls back to the builder's default key when cache has no key for index.
        return cache.keyAt(index) ?: provider.defaultKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return provider.contentType(index)
    }

    override fun indexOf(key: Any): Int {
        return cache.indexOf(key)
    }

    /**
     * Equality and hashCode use only provider, so wrappers with different holder, scope or cache
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProviderWrapper) return false
        return provider == other.provider
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }
}
