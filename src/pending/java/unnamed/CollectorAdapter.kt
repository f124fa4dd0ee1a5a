package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Forwards each emitted value together with [index]. Kind 0 sends it into a
 * channel and yields; any other kind emits it, wrapped in [IndexedUpdate], to
 * another collector.
 */
class CollectorAdapter<T> (
    val delegate: Any,
    val index: Int,
    val kind: Int
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // delegate must match kind; a mismatch throws ClassCastException on the first emit.
        when (kind) {
            0 -> {
                (delegate as SendChannel<IndexedValue<T>>).send(IndexedValue(index, value))
                // Yields after each send so other coroutines can run between values.
                yield()
            }
            else -> (delegate as FlowCollector<IndexedUpdate>).emit(IndexedUpdate(index, value as UpdateValue))
        }
    }
}
