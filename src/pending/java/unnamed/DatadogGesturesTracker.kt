/*
 * Installs gesture tracking by replacing a window's callback with a TrackingWindowCallback that
 * wraps the previous one. The wrapper also gets a ThemedResources built from the activity and a
 * TouchGestureListener, which holds the window only weakly. Equality and hashing use the provider
 * array's contents and only the SdkCore's class, so trackers holding different SdkCore instances
 * of one class are equal.
 */
package unnamed

import android.app.Activity
import android.view.Window
import java.lang.ref.WeakReference

/**
 * Tracks user gestures on a window by wrapping its callback.
 */
class DatadogGesturesTracker(
    val targetAttributesProviders: Array<ViewAttributeProvider>,
    val interactionPredicate: SdkCore
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false

        other as DatadogGesturesTracker

        if (!this.targetAttributesProviders.contentEquals(other.targetAttributesProviders)) return false
        if (this.interactionPredicate.javaClass != other.interactionPredicate.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        val result = this.targetAttributesProviders.contentHashCode() + 544
        // This equals the predicate-class hash plus 32 times result; for an empty provider array
        // contentHashCode is 1, so result is 545 and 17440 is added.
        return this.interactionPredicate.javaClass.hashCode() + result * 31 + result
    }

    override fun toString(): String = "DatadogGesturesTracker(${this.targetAttributesProviders.joinToString()})"

    /**
     * Wraps the window's callback so that touch events on the window
     * are intercepted for gesture tracking.
     */
    fun trackWindow(window: Window?, activityContext: Activity) {
        if (window == null) {
            return
        }

        // A null callback is replaced by EmptyWindowCallback so the wrapper always has a delegate.
        val callback = window.callback ?: EmptyWindowCallback()

        val predicate = this.targetAttributesProviders
        val interceptionStrategy =
            ThemedResources(
                activityContext,
                TouchGestureListener(
                    WeakReference<Window>(window),
                    predicate,
                    this.interactionPredicate
                )
            )

        val wrappedCallback =
            TrackingWindowCallback(
                window,
                callback,
                interceptionStrategy,
                this.interactionPredicate,
                this.targetAttributesProviders
            )
        // The current callback is read on each call, so tracking one window twice wraps the
        // earlier wrapper again.
        window.callback = wrappedCallback
    }
}
