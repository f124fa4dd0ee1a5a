/*
 * Presents a backing map as a set. Kind 0 holds entries, and any other kind checks membership as
 * keys. The size comes from the map's entry count, and iteration uses one iterator class that is
 * told which view it serves.
 */
package unnamed

class MapView(val map: BackingMap, val kind: Int) : AbstractSetBase<Any?>(0) {

    override fun contains(element: Any?): Boolean {
        when (kind) {
            0 -> {
                if (element !is Map.Entry<*, *>) {
                    return false
                }
                val value = map.get(element.key)
                val matches = value?.equals(element.value)
                // a missing value only matches a null entry value whose key is present
                return if (matches == null) {
                    element.value == null && map.containsKey(element.key)
                } else {
                    matches
                }
            }
            else -> return map.delegate.containsKey(element)
        }
    }

    override fun elementCount(): Int = map.entryCount()

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> MapViewIterator(map, 0)
        else -> MapViewIterator(map, 1)
    }
}
