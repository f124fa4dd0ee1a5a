package unnamed

import androidx.compose.runtime.MutableState

// Launches the start task, waits for the signal, then launches the end task with its result.
fun delayedSignal(
    coroutineScope: TaskScope,
    suspendFlag: MutableState,
    resumeFlag: FeedbackState
): suspend Reporter.(PointerOffset) -> Unit = { position ->
    CoroutineLaunch.launchDefault(coroutineScope, null, null, SignalStartTask(suspendFlag, position.packedValue, resumeFlag, null), 3)
    val released = awaitSignal() as Boolean
    CoroutineLaunch.launchDefault(coroutineScope, null, null, SignalEndTask(suspendFlag, released, resumeFlag, null), 3)
}
