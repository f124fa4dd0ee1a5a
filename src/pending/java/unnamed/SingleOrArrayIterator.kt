/*
 * List iterator over either a slice of an array (mode 0) or a one-element list holding a single
 * value (mode 1). Position and bounds come from the base iterator, whose hasNext and hasPrevious
 * guard every step.
 */
package unnamed

import java.util.NoSuchElementException

class SingleOrArrayIterator : IndexedListIterator {

    val mode: Int
    val element: Any?

    constructor(buffer: Array<Any?>, index: Int, size: Int) : super(index, size, 0) {
        mode = 0
        element = buffer
    }

    constructor(element: Any?, index: Int) : super(index, 1, 0) {
        mode = 1
        this.element = element
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                // next reads and then advances, while previous decrements first. For example, at
                // position 2, next returns buffer[2] and leaves 3, and previous then returns
                // buffer[2] again.
                return (element as Array<Any?>)[position++]
            }
            else -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                position++
                return element
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): Any? {
        when (mode) {
            0 -> {
                if (!hasPrevious()) {
                    throw NoSuchElementException()
                }
                return (element as Array<Any?>)[--position]
            }
            else -> {
                if (!hasPrevious()) {
                    throw NoSuchElementException()
                }
                position--
                return element
            }
        }
    }
}
