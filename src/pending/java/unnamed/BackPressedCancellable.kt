/*
 * Ties a back-press callback's registration to a lifecycle. It registers with the dispatcher on
 * each start and cancels that registration on stop. On destroy, or on an explicit cancel, it tears
 * everything down.
 */
package unnamed

class BackPressedCancellable(
    val dispatcher: BackPressDispatcher,
    val lifecycle: LifecycleHandle,
    val onBackPressedCallback: BackPressCallback
) : LifecycleEventListener, CancelHandle {

    var currentCancellable: RegisteredCallback? = null

    init {
        lifecycle.addObserver(this)
    }

    public override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        if (event == LifecycleEvent.ON_START) {
            this.currentCancellable = dispatcher.addCancellableCallback(onBackPressedCallback)
        } else if (event == LifecycleEvent.ON_STOP) {
            // Stop cancels the registration but leaves the field set, and the next start
            // overwrites it with a fresh registration.
            currentCancellable?.cancel()
        } else if (event == LifecycleEvent.ON_DESTROY) {
            cancel()
        }
    }

    public override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.removeCancellable(this)
        currentCancellable?.cancel()
        this.currentCancellable = null
    }
}
