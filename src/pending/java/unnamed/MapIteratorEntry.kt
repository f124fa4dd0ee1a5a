/*
 * A map entry that captures the key and value at the iterator's current position. setValue checks
 * for concurrent modification, writes through to the backing map, then updates its cached value.
 */
package unnamed

internal class MapIteratorEntry<K, V>(
    private val owner: MapIterator<K, V>
) : MutableMap.MutableEntry<K, V> {
    override val key: K = owner.current!!.key
    private var entryValue = owner.current!!.value

    override val value: V
        get() = entryValue

    override fun setValue(newValue: V): V {
        owner.checkForComodification()

        val oldValue = this.entryValue
        owner.map.put(this.key, newValue)
        this.entryValue = newValue

        return oldValue
    }
}
