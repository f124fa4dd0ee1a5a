/*
 * Shows queued sheets one at a time through the router, highest priority first.
 */
package unnamed

import com.github.terrakok.cicerone.Screen

/**
 * Shows bottom sheets one at a time through the app router: a sheet asked for while another is
 * open waits in the queue (higher [BottomSheetPriority] first, then in order of asking) and opens
 * when the open one tells [onDismiss].
 */
class QueuedBottomSheetManager(private val router: Router) {

    /**
     * Kept ordered from highest to lowest priority; equal priorities keep their arrival order.
     */
    private val queue = mutableListOf<Pair<Screen, BottomSheetPriority>>()
    private var isShowing = false

    @Synchronized
    fun enqueue(screen: Screen, priority: BottomSheetPriority) {
        // Inserts before the first strictly lower entry: with priorities a > b queued, a new a
        // lands between them, after the earlier a.
        val index = queue.indexOfFirst { it.second < priority }
        if (index < 0) queue.add(screen to priority) else queue.add(index, screen to priority)
        // Opens at once only when no sheet is up; otherwise it waits for onDismiss.
        if (!isShowing) showNext()
    }

    /**
     * Same as enqueue.
     */
    fun show(screen: Screen, priority: BottomSheetPriority) = enqueue(screen, priority)

    /** The open sheet was closed: the next waiting one opens. */
    @Synchronized
    fun onDismiss() {
        // Cleared first, so an empty queue leaves the manager idle and the next enqueue shows at
        // once.
        isShowing = false
        showNext()
    }

    /**
     * Runs only from the synchronized methods, so it needs no lock of its own.
     */
    private fun showNext() {
        val next = queue.removeFirstOrNull() ?: return
        isShowing = true
        router.navigateTo(next.first)
    }
}
