/*
 * Routes view attach and detach events to one of several targets, picking the behaviour by the
 * integer type given at construction and casting target to the class that type expects. Types 0
 * and 2 add accessibility listeners on attach and remove them on detach. Types 1 and 4 unhook a
 * menu's global layout listener and then this listener on detach. Type 3 removes itself and
 * forwards the first attach, type 5 disposes its view on detach unless an ancestor is a pooling
 * container, and any other type cancels a job on detach.
 */
package unnamed

import android.view.View
import kz.zenleria.arbuzkz.R

class AttachStateListener(val target: Any, val type: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target is of another class; the two
                // listeners added here are removed again in the matching detach branch.
                val logSwitchListener = target as ViewAccessibilityHelper
                val accessibilityManager = logSwitchListener.accessibilityManager
                accessibilityManager.addAccessibilityStateChangeListener(logSwitchListener.accessibilityStateListener)
                accessibilityManager.addTouchExplorationStateChangeListener(logSwitchListener.touchExplorationListener)
            }
            2 -> {
                val logSwitchListener = target as com.google.android.material.textfield.a
                if (logSwitchListener.u != null) {
                    val accessibilityManager = logSwitchListener.t
                    if (accessibilityManager != null && logSwitchListener.isAttachedToWindow) {
                        accessibilityManager.addTouchExplorationStateChangeListener(TouchExplorationListenerWrapper(logSwitchListener.u))
                    }
                }
            }
            3 -> {
                val logSwitchListener = target as View
                // Removing itself before forwarding means AttachedViewHandler.onAttached runs only
                // for the first attach of this view.
                logSwitchListener.removeOnAttachStateChangeListener(this)
                AttachedViewHandler.onAttached(logSwitchListener)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (type) {
            0 -> {
                val logSwitchListener = target as ViewAccessibilityHelper
                // Pending posts of the check are dropped before the listeners go, so a queued
                // check does not run after the view has left the window.
                logSwitchListener.handler.removeCallbacks(logSwitchListener.pendingCheck)
                val accessibilityManager = logSwitchListener.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(logSwitchListener.accessibilityStateListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(logSwitchListener.touchExplorationListener)
            }
            1 -> {
                handleCascadingMenuDetach(view)
            }
            2 -> {
                handleTextDetach(view)
            }
            // Type 3 acts only on attach, so its detach does nothing.
            3 -> {
            }
            4 -> {
                handleStandardMenuDetach(view)
            }
            5 -> {
                val logSwitchListener = target as PoolableHostView
                // Only dispose when no ancestor is marked as a pooling container
                val objIterator = SequenceUtils.generateSequence(logSwitchListener.getParent(), ParentOfViewParent.INSTANCE).iterator()
                // The sequence yields parent, grandparent and so on; e.g. with parents A then B
                // where B carries the tag TRUE, the loop stops at B and dispose is skipped.
                var isPooled = false
                while (true) {
                    if (!objIterator.hasNext()) {
                        break
                    }
                    val obj = objIterator.next()
                    if (obj is View) {
                        val letRes = obj.getTag(R.id.is_pooling_container_tag)
                        // Comparing through TRUE.equals treats a missing tag (null) or any
                        // non-Boolean tag as not pooled.
                        if (java.lang.Boolean.TRUE.equals(letRes)) {
                            isPooled = true
                            break
                        }
                    }
                }
                if (!isPooled) {
                    logSwitchListener.dispose()
                }
            }
            else -> {
                // Reached for every type not matched above, such as 6; the listener detaches
                // itself before the job is cancelled.
                view.removeOnAttachStateChangeListener(this)
                (target as CancellableJob).cancel(null)
            }
        }
    }

    private fun handleTextDetach(view: View) {
        val logSwitchListener = target as com.google.android.material.textfield.a
        val evLetRes = logSwitchListener.u
        if (evLetRes != null) {
            val accessibilityManager = logSwitchListener.t
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(TouchExplorationListenerWrapper(evLetRes))
            }
        }
    }

    private fun handleStandardMenuDetach(view: View) {
        val logSwitchListener = target as StandardMenu
        val evLetRes = logSwitchListener.treeObserver
        if (evLetRes != null) {
            // A ViewTreeObserver that is no longer alive cannot be used, so the view's current
            // observer replaces the stored one before the layout listener is removed.
            if (!(evLetRes.isAlive())) {
                logSwitchListener.treeObserver = view.getViewTreeObserver()
            }
            logSwitchListener.treeObserver!!.removeGlobalOnLayoutListener(logSwitchListener.globalLayoutListener)
        }
        // This listener unregisters itself on every detach, even when no observer was stored.
        view.removeOnAttachStateChangeListener(this)
    }

    /**
     * Follows the same steps as handleStandardMenuDetach, applied to a CascadingMenu target.
     */
    private fun handleCascadingMenuDetach(view: View) {
        val logSwitchListener = target as CascadingMenu
        val evLetRes = logSwitchListener.treeObserver
        if (evLetRes != null) {
            if (!(evLetRes.isAlive())) {
                logSwitchListener.treeObserver = view.getViewTreeObserver()
            }
            logSwitchListener.treeObserver!!.removeGlobalOnLayoutListener(logSwitchListener.globalLayoutListener)
        }
        view.removeOnAttachStateChangeListener(this)
    }
}
