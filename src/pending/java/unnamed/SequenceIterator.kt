/*
 * Serves as one iterator class in two modes, chosen by the constructor. In kind 0 it lazily
 * generates values from a GeneratorSequence: state tracks whether a value is pending, and
 * nextValue holds the last generated value. In kind 1, nextValue holds a BuilderIterator over an
 * IndexedCollection that does the iterating. state then holds the index that remove deletes.
 */
package unnamed

/**
 * Iterator with two modes: [kind] 0 walks a [GeneratorSequence] and is read-only,
 * [kind] 1 iterates an [IndexedCollection] through a builder iterator and supports removal.
 */
class SequenceIterator : MutableIterator<Any?>, KMappedMarker {
    @JvmField
    val kind: Int

    @JvmField
    val sequence: Any

    // -2: not started, -1: value consumed, 0: exhausted, 1: value ready (kind 0);
    // index of the last returned element, or -1 (kind 1)
    @JvmField
    var state: Int

    @JvmField
    var nextValue: Any? = null

    constructor(sequence: GeneratorSequence) {
        kind = 0
        this.sequence = sequence
        state = -2
    }

    /**
     * The first call uses getInitialValue, and later calls feed the previous value into
     * getNextValue. A null result marks the sequence exhausted (state 0), and any other result
     * marks it ready (state 1). For example, an initial value of 1 with a step of doubling that
     * returns null past 4 yields 1, 2, 4 and then stops.
     */
    fun computeNext() {
        val currentState = this.state
        val sequence = this.sequence as GeneratorSequence
        val value: Any?
        if (currentState == -2) {
            value = sequence.getInitialValue.invoke()
        } else {
            val getNextValue = sequence.getNextValue
            val current = this.nextValue
            // current is non-null here, because state -1 is only set after next returned a stored
            // non-null value.
            value = getNextValue.invoke(current!!)
        }
        this.nextValue = value
        this.state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                // Only negative states trigger computation. State 1 keeps the pending value, so
                // repeated hasNext calls do not advance.
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }
            else -> return (nextValue as BuilderIterator).hasNext()
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val value = this.nextValue!!
                // Setting -1 makes the following hasNext or next derive the next element from this
                // value.
                state = -1
                return value
            }
            else -> return (this.nextValue as BuilderIterator).next()
        }
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> {
                val index = this.state
                // With index -1 nothing is removed. Resetting to -1 afterwards turns a second
                // remove into a no-op.
                if (index != -1) {
                    (sequence as IndexedCollection).removeAt(index)
                    this.state = -1
                }
                return
            }
        }
    }

    constructor(collection: IndexedCollection) {
        kind = 1
        sequence = collection
        state = -1
        // The block receives both the collection and this iterator.
        nextValue = IteratorBuilder.iterator(CollectionIteratorBlock(collection, this, null))
    }
}
