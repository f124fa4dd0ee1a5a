package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun emitLastValue(
    collector: Recreater2<Any?>,
    lastValue: Ref.ObjectRef<Any?>
) {
    val current = lastValue.element
    // the marker stands for a null value
    collector.emit(if (current === ScopeExtensions.nullMarker) null else current)

    // Cleared after emitting, so the same value is not emitted twice.
    lastValue.element = null
}
