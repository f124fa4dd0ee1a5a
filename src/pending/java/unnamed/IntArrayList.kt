/*
 * Growable int buffer whose array must be set before use; toArray trims to size.
 */
package unnamed

internal class IntArrayList : ArrayBuilderUtil() {
    lateinit var data: IntArray

    override var size: Int = 0

    override fun toArray(): Any {
        return data.copyOf(size)
    }

    override fun ensureCapacity(minCapacity: Int) {
        val currentSize = data.size
        if (currentSize < minCapacity) {
            // Doubling 4 gives 8; a need of 10 takes 10 instead.
            val newSize = currentSize * 2
            data = data.copyOf(if (newSize < minCapacity) minCapacity else newSize)
        }
    }
}
