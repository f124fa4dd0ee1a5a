/*
 * Loads a result and dispatches it only when it is ready, its type has bit 0x01 or 0x20 set, and
 * no handle in its list is closed.
 */
package unnamed

internal suspend fun ScopeValue.collectPayment(
  holder: ValueHolder,
  state: StateWrapper,
  callback: ResultCallback,
) {
  val result = AnimatedContentHost.load(this)
  // Only a not-ready result notifies the callback; a ready result lacking both bits returns
  // silently.
  if (!AnimatedContentHost.isReady(result) || (result.resultType and 0x21) == 0) {
    if (!AnimatedContentHost.isReady(result)) {
      AnimatedContentHost.notifyListener(this, callback, result)
    }
    return
  }

  val list = result.data as List<SessionHandle>
  if (list.none { it.isClosed() }) {
    AnimatedContentHost.dispatchResults(this, holder, state, result)
  }
}
