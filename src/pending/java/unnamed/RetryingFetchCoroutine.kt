/*
 * Runs a connect wait with at most one retry inside a ConnectionScope: it waits for an end state
 * under a timeout, and only when one arrives and onSuccess is given does it back off, wait for a
 * retry state and wait once more. Reporter events are launched on taskScope and not awaited, so
 * they may run after the callbacks they go with. callback is never called here; it only decides
 * whether progress is reported.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ConnectionScope.retryingFetch(
  taskScope: CoroutineScope,
  callback: suspend (ElapsedTime) -> Unit,
  onTimeout: ((ElapsedTime) -> Unit)?,
  onSuccess: ((ElapsedTime) -> Unit)?,
  onFailure: ((ElapsedTime) -> Unit)?,
  reporter: Reporter,
) {
  val initialState = start()
  initialState.consume()
  taskScope.launch { reporter.reportStart() }
  if (callback !== NoProgressCallback) taskScope.launch { reporter.reportProgress(callback, initialState) }
  var endState: TimeoutUtils? = null

  // Long.MAX_VALUE / 2 stands for "no timeout" when there is no timeout handler
  val connectTimeout = onTimeout?.let { backoffStrategy().connectTimeout }
    ?: 4611686018427387903L
  try {
    // A timeout surfaces as PointerEventTimeoutCancellationException; then onTimeout gets the
    // initial time, cancel() runs and endState stays null, so the function returns below.
    endState = poll(connectTimeout) { awaitEnd() }
    // A null end state without a timeout reports completion and returns with no callback invoked.
    if (endState == null) {
      taskScope.launch { reporter.reportComplete() }
    } else {
      endState.consume()
      taskScope.launch { reporter.reportSuccess() }
    }
  } catch (_: PointerEventTimeoutCancellationException) {
    onTimeout?.invoke(ElapsedTime(initialState.initialTime))
    cancel()
    taskScope.launch { reporter.reportFinish() }
  }

  if (endState == null) return

  // Without onSuccess there is no retry, and the first end state goes to onFailure.
  if (onSuccess == null) {
    onFailure?.invoke(ElapsedTime(endState.initialTime))
    return
  }

  val retryState = advance(backoffStrategy().backoff) { awaitRetry(endState) }

  if (retryState == null) {
    onFailure?.invoke(ElapsedTime(endState.initialTime))
    return
  }

  taskScope.launch { reporter.reportStart() }
  if (callback !== NoProgressCallback) taskScope.launch { reporter.reportProgress(callback, retryState) }

  try {
    poll(connectTimeout) {
      val secondEnd = awaitEnd()
      if (secondEnd != null) {
        secondEnd.consume()
        taskScope.launch { reporter.reportConnectComplete() }
        onSuccess(ElapsedTime(secondEnd.initialTime))
      } else {
        taskScope.launch { reporter.reportConnectSuccess() }
        // A null second end reports failure with the first end state's time, not the retry's.
        onFailure?.invoke(ElapsedTime(endState.initialTime))
      }
    }
  } catch (_: PointerEventTimeoutCancellationException) {
    // A timeout in the second wait calls both onFailure and onTimeout.
    onFailure?.invoke(ElapsedTime(endState.initialTime))
    onTimeout?.invoke(ElapsedTime(retryState.initialTime))
    cancel()
    taskScope.launch { reporter.reportTimeout() }
  }
}
