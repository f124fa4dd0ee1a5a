/*
 * Wraps a lambda as a DefaultLifecycleObserver that keeps no state; only onStart is overridden, so
 * every other lifecycle event does nothing.
 */
package kz.zenleria.arbuzkz.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Runs [onStarted] each time the host activity comes to the foreground. */
class TabBarActivityObserver(private val onStarted: () -> Unit) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = onStarted()
}
