package unnamed

import android.view.View
import java.lang.ref.WeakReference

/**
 * A click listener which first passes the click on to the listener previously set on the host
 * view and then reports it for [mapping].
 */
class ClickForwardingListener(
    val mapping: ActionMapping,
    rootView: View,
    hostView: View
) : View.OnClickListener {

    /**
     * Weak references keep this listener from holding the views alive; a cleared view skips the
     * mapping.
     */
    val hostViewRef: WeakReference<View> =
        WeakReference<View>(hostView)
    val rootViewRef: WeakReference<View> =
        WeakReference<View>(rootView)
    /**
     * The listener already on the host is captured at construction, before this one replaces it.
     */
    val delegate: View.OnClickListener? = ClickDelegates.getExistingOnClickListener(hostView)
    val enabled: Boolean = true

    override fun onClick(view: View) {
        // Once an error is recorded for this object, later clicks are ignored.
        if (CrashShield.isObjectCrashing(this)) return
        try {
            // The earlier listener always runs first, even when the views are gone.
            delegate?.onClick(view)
            val root = rootViewRef.get()
            val host = hostViewRef.get()
            if (root != null && host != null) {
                ClickMapper.handleClick(mapping, root, host)
            }
        } catch (e: Throwable) {
            // Any throwable from either step is caught and passed on, never raised from onClick.
            CrashShield.handleThrowable(this, e)
        }
    }
}
