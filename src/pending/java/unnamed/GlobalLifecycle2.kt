package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A lifecycle that is always resumed; observers are moved to the resumed state as soon as
 * they are added.
 */
object GlobalLifecycle2 : Lifecycle() {
    @JvmField
    val owner = GlobalLifecycleOwner()

    override fun addObserver(observer: LifecycleObserver) {
        // Other observer types are rejected with IllegalArgumentException.
        require(observer is DefaultLifecycleObserver) {
            "$observer must implement androidx.lifecycle.DefaultLifecycleObserver."
        }
        // All three callbacks fire immediately and in order, since the state is always resumed.
        observer.onCreate(owner)
        observer.onStart(owner)
        observer.onResume(owner)
    }

    override fun getCurrentState(): LifecycleState {
        return LifecycleState.RESUMED
    }

    /**
     * Observers are never stored, so there is nothing to remove.
     */
    override fun removeObserver(observer: LifecycleObserver) {
    }

    override fun toString(): String {
        return "freeze.coil.request.GlobalLifecycle"
    }
}
