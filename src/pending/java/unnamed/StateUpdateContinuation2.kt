/*
 * Replaces the held DelegateTarget with a new one for value, emitting to the updater when one is
 * present.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateUpdateContinuation2(
    val stateHolder: MutableState<DelegateTarget?>,
    val value: Long,
    val updater: HapticFeedback?
) {
    suspend fun run() {
        val existing = stateHolder.getValue()
        // An existing target is emitted wrapped in DelegatingWrapper and then cleared, before the
        // new target is emitted and stored.
        if (existing != null) {
            val target = DelegatingWrapper(existing)
            if (updater != null) {
                (updater as HapticFeedbackImpl).emit(target)
            }
            stateHolder.setValue(null)
        }
        val target = DelegateTarget(value)
        if (updater != null) {
            (updater as HapticFeedbackImpl).emit(target)
        }
        stateHolder.setValue(target)
    }
}
