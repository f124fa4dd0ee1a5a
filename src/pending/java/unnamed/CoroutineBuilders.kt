package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

// The iterator is both the receiver of the block and its completion.
fun buildStepIterator(block: suspend CoroutineStepIterator.() -> Unit): CoroutineStepIterator {
    val iterator = CoroutineStepIterator(0)
    // Passing the iterator as completion lets it observe when the block finishes.
    iterator.nextStep = block.createCoroutineUnintercepted(iterator, iterator)
    return iterator
}
