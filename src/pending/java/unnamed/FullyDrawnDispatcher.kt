/*
 * Runs a queued action during the next draw of the activity's window, forcing a redraw so that one
 * happens. It stops listening for draws once the activity's fully-drawn reporter says the activity
 * is drawn, or once ten seconds have passed since construction. Only the latest action passed to
 * execute is kept.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

internal class FullyDrawnDispatcher(
    private val activity: HostActivity,
) : DrawAwareExecutor, ViewTreeObserver.OnDrawListener, Runnable {

    private var pendingAction: Runnable? = null
    private val deadline = SystemClock.uptimeMillis() + 10_000
    private var registered = false
    fun attachTo(view: View) {
        if (!registered) { registered = true
            view.viewTreeObserver.addOnDrawListener(this) }
    }

    override fun execute(runnable: Runnable) {
        pendingAction = runnable
        val rootView = activity.window.decorView
        if (registered) {
            // invalidate may only be called on the main thread; other threads must use
            // postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) { rootView.invalidate() } else { rootView.postInvalidate() }
        } else {
            rootView.postOnAnimation(PostTask(this, 17))
        }
    }

    override fun onDraw() {
        val currentPendingAction = pendingAction
        if (currentPendingAction != null) {
            currentPendingAction.run()
            pendingAction = null
            val fullyDrawnReporter = activity.fullyDrawnReporter
            val reportFullyDrawn = fullyDrawnReporter.isFullyDrawnReported
            if (reportFullyDrawn) {
                registered = false
                // Removal is posted rather than done here because a ViewTreeObserver does not
                // allow an OnDrawListener to be removed from inside onDraw.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            registered = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver
            .removeOnDrawListener(this)
    }
}
