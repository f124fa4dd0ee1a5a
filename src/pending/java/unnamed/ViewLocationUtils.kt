package unnamed

import android.view.View
import kotlin.concurrent.getOrSet

/** A temporary array to avoid unnecessary array creations. */
private val locationBuffer = ThreadLocal<IntArray>()

/**
 * Get the on-screen coordinates of the root [View].
 */
fun ViewScope.getRootViewLocation(): IntOffset {
    // One buffer per thread, reused across calls; the result is copied into IntOffset before the
    // buffer can be overwritten.
    val location = locationBuffer.getOrSet { IntArray(2) }
    currentValueOf(LocalView).rootView.getLocationOnScreen(location)
    return IntOffset(location[0], location[1])
}
