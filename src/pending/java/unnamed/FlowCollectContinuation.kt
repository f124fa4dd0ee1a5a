/*
 * Commits a changed element using the current motion spec, then passes a snapshot to the optional
 * callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal suspend fun CoroutineScope.flowCollect(
  element: Any?,
  dest: Repository,
  valid: MutableState,
  embodyValue: MutableState,
) {
  // An unchanged element skips both the commit and the callback.
  if (element == dest.targetValue.value) {
    return
  }

  dest.commit(element, valid.value as MotionSpec)
  (embodyValue.value as ((Any?) -> Unit)?)?.invoke(dest.snapshot())
}
