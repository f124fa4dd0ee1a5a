/*
 * Base for a map's entry set: the final contains and remove route to containsEntry and
 * removeEntry, which subclasses implement or override.
 */
package unnamed

internal abstract class EntrySetBase<E, K, V> : MutableSetBase<MutableMap.MutableEntry<K, V>>() {

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    open fun removeEntry(entry: Map.Entry<K, V>): Boolean =
        super.remove(entry as MutableMap.MutableEntry<K, V>)

    final override operator fun contains(element: MutableMap.MutableEntry<K, V>): Boolean = containsEntry(element)

    final override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = removeEntry(element)
}
