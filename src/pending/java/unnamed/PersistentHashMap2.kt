/*
 * Wraps a PersistentHashMap whose values are LinkedValue wrappers and exposes it as a read-only
 * map of the plain values. Size, lookup and containsKey go to that hash map, and get unwraps the
 * stored value. root and owner are kept next to the hash map, and EMPTY sets both to
 * EndOfChain.INSTANCE.
 */
package unnamed

class PersistentOrderedMap<K, V>(
    @JvmField val root: Any?,
    @JvmField val owner: Any?,
    @JvmField val hashMap: PersistentHashMap<K, LinkedValue<V>>,
) : BaseMap<K, V>(0), PersistentMap<K, V> {

    /**
     * Each access builds a new view over this map. The argument 0 selects the entry view, and keys
     * passes 1 to the same view class.
     */
    override val entries: Set<Map.Entry<K, V>>
        get() = PersistentOrderedMapSetView(this, 0)

    override val keys: Set<K>
        get() = PersistentOrderedMapSetView(this, 1)

    /**
     * The backing hash map holds one LinkedValue per key, so its size is the number of entries.
     */
    override val size: Int
        get() = hashMap.size

    override fun containsKey(key: K): Boolean {
        return hashMap.containsKey(key)
    }

    override val values: Collection<V>
        get() = PersistentOrderedMapValues(this)

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        // Maps of different sizes can never be equal, so they are rejected before any trie is
        // walked.
        if (size != other.size) {
            return false
        }
        // Any other Map falls back to the generic equality in BaseMap.
        val hashMap = this.hashMap
        // Compare the backing tries directly when the other map shares the same structure
        return when (other) {
            is PersistentOrderedMap<*, *> ->
                hashMap.node.equalsWith(other.hashMap.node, ValueEquivalence.PersistentMap)
            is PersistentOrderedMapBuilder<*, *> ->
                hashMap.node.equalsWith(other.hashMapBuilder.node, ValueEquivalence.PersistentMapView)
            is PersistentHashMap<*, *> ->
                hashMap.node.equalsWith(other.node, ValueEquivalence.HashMap)
            is PersistentHashMapBuilder<*, *> ->
                hashMap.node.equalsWith(other.node, ValueEquivalence.HashMapValues)
            else -> super.equals(other)
        }
    }

    /**
     * A missing key and a key mapped to a null value both return null, so only containsKey can
     * tell them apart.
     */
    override fun get(key: K): V? {
        val linkedValue = hashMap[key]
        return linkedValue?.value
    }

    companion object {
        /**
         * This is the single shared empty instance, built on PersistentHashMap.EMPTY.
         */
        @JvmField
        val EMPTY = PersistentOrderedMap<Nothing, Nothing>(
            EndOfChain.INSTANCE,
            EndOfChain.INSTANCE,
            PersistentHashMap.EMPTY,
        )
    }
}
