/*
 * Static no-op bodies for each DefaultLifecycleObserver callback, callable from Java as static
 * methods through @JvmStatic. Each takes the observer, which may be null, and the owner, and
 * ignores both, so calling them in any order has no effect.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Empty default hooks for [DefaultLifecycleObserver].
 */
object LifecycleObserverHooks {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    public fun onCreate(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {}

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    public fun onStart(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {}

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    public fun onResume(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {}

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    public fun onPause(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {}

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    public fun onStop(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {}

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    public fun onDestroy(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {}
}
