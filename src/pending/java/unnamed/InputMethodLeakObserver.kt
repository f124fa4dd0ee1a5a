/*
 * When the observed activity is destroyed, reads internals of the InputMethodManager through a
 * reflection helper. Holding a lock object taken from the manager, it clears the next served view
 * only when the current served view is detached from its window.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class InputMethodLeakObserver(
    val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val reflection = helper.value
        val lock = with(reflection) { inputManager.getHFieldValue() } ?: return
        val leaking = synchronized(lock) {
            // Because synchronized is inline, these returns leave onStateChanged and release the
            // monitor. A missing or still-attached served view means nothing is cleared.
            val servedView = with(reflection) { inputManager.getServedView() } ?: return
            if (servedView.isAttachedToWindow) return
            with(reflection) { inputManager.clearNextServedView() }
        }
        if (leaking) {
            inputManager.isActive
        }
    }

    companion object {
        /**
         * Lazy and in the companion, so the reflective lookup runs once, on the first destroy
         * event, and is shared by all observers.
         */
        val helper = lazy { ComposeNodeFactory.INPUT_METHOD_FIELDS.invoke() as InputMethodAccessor }
    }
}
