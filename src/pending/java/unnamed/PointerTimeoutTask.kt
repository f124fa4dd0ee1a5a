/*
 * Once timeoutMillis has elapsed, resumes the holder's pending continuation, if any, with a
 * pointer timeout exception.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.pointerTimeout(
  timeoutMillis: Long,
  holder: ScopeValue,
) {
  // For 1 or more, the two delays sum to timeoutMillis; delay returns at once on non-positive
  // input, so 0 still waits 1 ms.
  delay(timeoutMillis - 1)
  delay(1)
  holder.continuation?.let {
    it.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeoutMillis)))
  }
}
