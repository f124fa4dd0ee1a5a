/*
 * Walks the leaf elements of a trie of nested 32-slot arrays in both directions, keeping in path
 * the array chosen at each level from root (path[0]) to leaf (path[depth - 1]). next and previous
 * move index by one and call climbUp to refill only the levels whose child choice changed. atEnd
 * marks index == size while path still points at the last leaf.
 */
package unnamed

import java.util.NoSuchElementException

class TrieIterator2(
    root: Array<Any?>,
    offset: Int,
    size: Int,
    var depth: Int
) : BaseTrieIterator(offset, size, 0) {

    var path: Array<Any?> = arrayOfNulls(depth)
    var atEnd: Boolean = offset == size

    init {
        path[0] = root
        // When starting at the end, the path is filled for offset - 1 so that previous can read
        // the last element without refilling.
        fillPath(offset - if (atEnd) 1 else 0, 1)
    }

    val currentElement: Any?
        get() {
            val lastIndex = index and 0x1f
            return (path[depth - 1] as Array<Any?>)[lastIndex]
        }

    fun fillPath(index: Int, fromPathIndex: Int) {
        var shift = (depth - fromPathIndex) * 5
        for (level in fromPathIndex until depth) {
            val currentArray = path[level - 1]
            path[level] = (currentArray as Array<Any?>)[ImmutableUtils.indexAt(index, shift)]
            shift -= 5
        }
    }

    fun climbUp(expectedNextIndex: Int) {
        var skippedSteps = 0
        while (true) {
            if (ImmutableUtils.indexAt(index, skippedSteps) != expectedNextIndex) break
            skippedSteps += 5
        }
        // Each matching step means one more level to refill; e.g. skippedSteps 5 gives
        // commonSubpathLength depth - 2, and fillPath then reloads only path[depth - 1], the leaf.
        val commonSubpathLength = depth - 1 - (skippedSteps / 5)
        if (skippedSteps > 0) {
            fillPath(index, commonSubpathLength + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val retVal = currentElement
        index++
        if (index == size) {
            atEnd = true
            return retVal
        }

        climbUp(0) // refill the levels whose index segment wrapped around to 0

        return retVal
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--

        if (atEnd) {
            atEnd = false
            return currentElement
        }

        climbUp(31) // refill the levels whose index segment wrapped around to 31

        return currentElement
    }
}
