/*
 * Runs a CoroutineBlockRunner's runSuspend in its scope while this LiveData is active, starting it
 * only when no job exists yet. On becoming inactive it launches a main-thread coroutine that
 * cancels the job, and reactivation cancels that pending cancel first.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadLifecycleObserver : MediatorLiveData<Any>() {
  var controller: CoroutineBlockRunner? = null

  suspend fun noOp() {
  }

  override fun onActive() {
    super.onActive()
    controller?.apply {
      disableJob?.cancel()
      disableJob = null
      if (job == null) {
        job = scope.launch {
          runSuspend()
        }
      }
    }
  }

  override fun onInactive() {
    super.onInactive()
    controller?.apply {
      if (disableJob != null) {
        throw IllegalStateException("Cancel call cannot happen without a maybeRun")
      }
      disableJob = scope.launch(Dispatchers.Main.immediate) {
        job?.cancel()
        job = null
      }
    }
  }
}
