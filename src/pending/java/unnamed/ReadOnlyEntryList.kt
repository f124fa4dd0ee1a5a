/*
 * Wraps a list of JsonElement values so one object is both a JsonElement and a read-only List.
 * Every query goes straight to the wrapped list, and this type offers no methods to add or remove
 * entries.
 */
package unnamed

class ReadOnlyEntryList internal constructor(private val content: List<JsonElement>) : JsonElement(), List<JsonElement> {

    override val size: Int
        get() = content.size

    override fun contains(element: JsonElement): Boolean {
        return content.contains(element)
    }

    override fun containsAll(elements: Collection<JsonElement>): Boolean {
        return content.containsAll(elements)
    }

    /**
     * Equality is decided by the wrapped list, so this equals any List holding equal elements in
     * the same order. hashCode below returns the wrapped list's hash to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return content == other
    }

    override fun get(index: Int): JsonElement {
        return content[index]
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun indexOf(element: JsonElement): Int {
        return content.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return content.isEmpty()
    }

    override fun iterator(): Iterator<JsonElement> {
        return content.iterator()
    }

    override fun lastIndexOf(element: JsonElement): Int {
        return content.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<JsonElement> {
        return content.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<JsonElement> {
        return content.listIterator(index)
    }

    /**
     * Returns the wrapped list's own sublist, so the result is not a JsonElement.
     */
    override fun subList(fromIndex: Int, toIndex: Int): List<JsonElement> {
        return content.subList(fromIndex, toIndex)
    }

    /**
     * Elements whose strings are 1 and 2 print as [1,2], with no spaces.
     */
    override fun toString(): String {
        return content.joinToString(",", "[", "]")
    }
}
