package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Base lifecycle observer that keeps the default lifecycle callbacks and calls [onDispose] on destroy.
 */
internal abstract class LifecycleObserverBase: DefaultLifecycleObserver {
    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onInit(){}
    /**
     * Event fired when lifecycle owner is created.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        // Delegates to the interface default; marked final so subclasses cannot observe creation
        // directly.
        super.onCreate(owner)
    }
    /**
     * Event fired when lifecycle owner is destroyed.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        // Destroy is the only event routed to a subclass hook; onDispose runs instead of the
        // default callback.
        onDispose()
    }
    /**
     * Event fired when lifecycle owner is paused.
     */
    final override fun onPause(owner: LifecycleOwner) {
        // Pause, resume, start and stop are sealed as final and only forward to the interface
        // defaults.
        super.onPause(owner)
    }
    /**
     * Event fired when lifecycle owner is resumed.
     */
    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
    /**
     * Event fired when lifecycle owner is started.
     */
    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    /**
     * Event fired when lifecycle owner is stopped.
     */
    final override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
    /**
     * Event fired when lifecycle observer should dispose.
     */
    abstract fun onDispose()
}
