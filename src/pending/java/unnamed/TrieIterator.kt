/*
 * Iterates forwards and backwards over elements stored in a tree of arrays, keeping in path the
 * nodes from the root down to the leaf that holds the current index. fillPath picks each child
 * with extractBits at shifts that drop by five per level, and the low five bits pick the slot in
 * the leaf. After a move, only the levels below the changed index group are fetched again.
 */
package unnamed

import java.util.NoSuchElementException

class TrieIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var rootSize: Int
) : TrieIteratorBase(index, size, 1) {

    var path: Array<Any?> = arrayOfNulls<Any?>(rootSize)

    var atRootEnd: Boolean = index == size

    init {
        path[0] = root

        // When positioned at the end, the path is built for the last element.
        fillPath(index - if (atRootEnd) 1 else 0, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): T {
        val localIndex = index and 0x1F
        return (path[rootSize - 1] as Array<Any?>)[localIndex] as T
    }

    fun fillPath(i: Int, start: Int) {
        // With rootSize 3 and start 1 the shifts are 10 and then 5; the leaf itself is indexed by
        // the low bits in currentElement.
        var shift = (rootSize - start) * 5

        for (level in start until rootSize) {
            val previous = path[level - 1] as Array<Any?>
            path[level] = previous[extractBits(i, shift)]
            shift -= 5
        }
    }

    // Rebuilds the path below the deepest level whose index segment is no longer the given one.
    fun moveToLeaf(segment: Int) {
        var shift = 0
        while (extractBits(index, shift) == segment) {
            shift += 5
        }
        if (shift > 0) {
            val leafLevel = (rootSize - 1) - (shift / 5)
            fillPath(index, leafLevel + 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        index += 1

        // On reaching size the path stays on the last leaf, so previous can return that element
        // without fetching again.
        if (index == size) {
            atRootEnd = true
            return element
        }

        moveToLeaf(0)
        return element
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1

        if (atRootEnd) {
            atRootEnd = false
            return currentElement()
        }

        moveToLeaf(31)
        return currentElement()
    }
}
