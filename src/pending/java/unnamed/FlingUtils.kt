/*
 * Waits until a tracked pointer has moved past a slop threshold along one axis, then passes the
 * distance beyond the threshold to a callback. The loop reads pointer events from the scope. When
 * the tracked pointer lifts, it switches to another pointer that is still pressed. It returns null
 * when the event is consumed elsewhere or no pointer remains down. It returns the event only after
 * the callback consumes it; otherwise the distance resets and the wait starts over.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

object FlingUtils {
    const val FLING_DECAY = 0.125f / 18

    suspend fun flingAnimation(
        state: ScopeValue,
        adjustHeight: Long,
        mode: Int,
        onNewOffset: (PointerInputChange, Float) -> Unit,
    ): PointerInputChange? {
        val velocityTracker = state.pointerNode.currentEvent.changes
            .firstOrNull { PointerId.matches(it.id, adjustHeight) }
        if (velocityTracker == null || !velocityTracker.pressed) return null
        val lastPoint = state.viewConfiguration
        // For pointer type 2 the slop is scaled by FLING_DECAY (about 0.0069), so a slop of 8
        // becomes roughly 0.056.
        val initialDragDistance =
            if (PointerType.matches(mode, 2)) {
                lastPoint.touchSlop * FLING_DECAY
            } else {
                lastPoint.touchSlop
            }
        var pointerId = adjustHeight
        var dragDistance = 0f
        while (true) {
            val pointerEvent = state.awaitPointerEvent()
            val event = pointerEvent.changes.firstOrNull { PointerId.matches(it.id, pointerId) }!!
            if (event.isConsumed) return null
            if (PointerChanges.changedToUp(event)) {
                // Follow another pointer that is still down
                pointerId = pointerEvent.changes.firstOrNull { it.pressed }?.id ?: return null
            } else {
                val positional =
                    Offset.axisValue(event.position) - Offset.axisValue(event.previousPosition)
                dragDistance += positional
                if (abs(dragDistance) < initialDragDistance) {
                    // Below the threshold it waits for the Final pass, so that later handlers can
                    // consume the change first.
                    state.awaitPointerEvent(PointerEventPass.Final)
                    if (event.isConsumed) return null
                } else {
                    // Removes the threshold on the side the drag is moving: with a threshold of 8
                    // and dragDistance of -11, lead is -3.
                    val lead = dragDistance - sign(dragDistance) * initialDragDistance
                    onNewOffset(event, lead)
                    if (event.isConsumed) {
                        return event
                    }
                    dragDistance = 0f
                }
            }
        }
    }
}
