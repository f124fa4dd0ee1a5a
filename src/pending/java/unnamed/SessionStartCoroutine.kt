package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Resets the press state, waits for a press and its release, then reports the tap position
internal suspend fun PointerAwaitScope.handlePressAndTap(
    scope: CoroutineScope,
    onPress: suspend PressScope.(Offset) -> Unit,
    onTap: (Offset) -> Unit,
    pressScope: PressScope
) {
    // Launched, not awaited, so waiting for the down event starts at once.
    scope.launch { pressScope.reset() }
    val down = awaitDown()
    down.consume()
    // Compared by identity, so the press handler is only launched for a real handler.
    if (onPress !== NoPressHandler) {
        scope.launch { pressScope.onPress(down.position) }
    }
    // A null result means the gesture ended without a release, so the press is cancelled and onTap
    // is skipped.
    val up = waitForUp(PointerPass.Main)
    if (up == null) {
        scope.launch { pressScope.cancel() }
    } else {
        up.consume()
        scope.launch { pressScope.release() }
        onTap(up.position)
    }
}
