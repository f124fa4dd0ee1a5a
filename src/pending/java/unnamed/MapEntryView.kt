/*
 * Map entry with two modes chosen by the constructor. Kind 0 wraps an entry met by an iterator
 * over a hash map builder, and kind 1 wraps a LinkedEntryValue in a mutable map. setValue updates
 * the local value and writes the change back to the source map in the way that mode needs.
 */
package unnamed

import java.util.NoSuchElementException

// Map entry whose value changes are written back to the map it came from.
class MapEntryView : MapEntryBase<Any?, Any?>, MutableEntryMarker<Any?, Any?> {
    /**
     * 0 when parent is an EntryIteratorWrapper and currentValue is the raw value; 1 when parent is
     * a MutableMap and currentValue is a LinkedEntryValue.
     */
    val kind: Int
    val parent: Any?
    var currentValue: Any?

    constructor(
        parentIterator: EntryIteratorWrapper,
        key: Any?,
        value: Any?
    ) : super(0, key, value) {
        this.kind = 0
        this.parent = parentIterator
        this.currentValue = value
    }

    constructor(
        mutableMap: MutableMap<Any?, Any?>,
        key: Any?,
        links: LinkedEntryValue
    ) : super(0, key, links.value) {
        this.kind = 1
        this.parent = mutableMap
        this.currentValue = links
    }

    override val value: Any?
        get() {
            if (kind == 0) {
                return currentValue
            } else {
                return (currentValue as LinkedEntryValue).value
            }
        }

    /**
     * Returns the previous plain value in both modes.
     */
    override fun setValue(newValue: Any?): Any? {
        if (kind == 0) {
            val oldValue = currentValue
            currentValue = newValue
            val builderIterator = (parent as EntryIteratorWrapper).delegate as HashMapBuilderIterator
            val backingMap = builderIterator.builder
            // When the key is no longer in the builder, only this entry's local value changes.
            if (backingMap.containsKey(key)) {
                val hasCurrent = builderIterator.hasCurrent
                if (hasCurrent) {
                    if (!hasCurrent) {
                        throw NoSuchElementException()
                    }
                    // The key at the iterator's current node is read before put, so resetPath can
                    // then reposition the iterator on that key. A null key hashes to 0.
                    val node = (builderIterator.path as Array<NodePathEntry>)[builderIterator.pathLastIndex]
                    val previousKey = node.buffer[node.index]
                    backingMap.put(key, newValue)
                    builderIterator.resetPath(
                        previousKey?.hashCode() ?: 0, backingMap.root, previousKey, 0
                    )
                } else {
                    backingMap.put(key, newValue)
                }
                // The iterator's expected count is matched to the map's new count after this
                // write.
                builderIterator.expectedModCount = backingMap.modCount
            }
            return oldValue
        } else {
            val links = currentValue as LinkedEntryValue
            // The new wrapper keeps the old previous and next links, so only the value changes in
            // the linked order.
            val entry = LinkedEntryValue(newValue, links.previous, links.next)
            currentValue = entry
            (parent as MutableMap<Any?, Any?>).put(key, entry)
            return links.value
        }
    }
}
