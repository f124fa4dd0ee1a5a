/*
 * Wraps an iterator either to drop a leading count of elements lazily or to yield IndexedValue
 * pairs. In skipping mode the drop runs on the first call to hasNext or next, so nothing is
 * consumed before iteration starts.
 */
package unnamed

import kotlin.collections.IndexedValue

// Mode 0 skips the first `remaining` elements; mode 1 pairs each element with its running index.
class IndexingIterator : Iterator<Any?> {
    val mode: Int
    val iterator: Iterator<*>
    var remaining: Int

    constructor(iterator: Iterator<*>) {
        this.mode = 1
        this.iterator = iterator
        this.remaining = 0
    }

    constructor(sequence: SkippingSequence) {
        this.mode = 0
        this.iterator = sequence.source.iterator()
        this.remaining = sequence.count
    }

    override operator fun hasNext(): Boolean {
        return if (mode == 0) {
            // If the source runs out first, remaining stays positive and hasNext reports false.
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            iterator.hasNext()
        } else {
            iterator.hasNext()
        }
    }

    override operator fun next(): Any? {
        return if (mode == 0) {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
            iterator.next()
        } else {
            // In indexing mode remaining is the next index; after Int.MAX_VALUE elements it wraps
            // negative and the overflow check throws before the element is read.
            val idx = remaining
            remaining = idx + 1
            if (idx < 0) {
                IndexChecks.throwIndexOverflow()
            }
            val value = iterator.next()
            IndexedValue(idx, value)
        }
    }
}
