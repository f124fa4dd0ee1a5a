/*
 * Waits for the optional start signal, then toggles pulse between 1 and 0 every 500 ms until
 * cancelled, leaving it at 0.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun ProgressPulseLoop(
    source: StartSignal?,
    progressState: ProgressState
) {
    source?.awaitJob()
    try {
        while (true) {
            progressState.pulse.updateFrom(1f)
            delay(500)
            progressState.pulse.updateFrom(0f)
            delay(500)
        }
    } finally {
        progressState.pulse.updateFrom(0f)
    }
}
