/*
 * Scroll view that intercepts touches and starts touch gestures only while scrollable is true.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

internal class LockableScrollView(
    context: Context?
) : ScrollView(context) {

    var scrollable = false

    override fun onInterceptTouchEvent(
        ev: MotionEvent?
    ): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(
        ev: MotionEvent
    ): Boolean {
        // Only the down event is gated, so a gesture already under way continues even if
        // scrollable turns false.
        return if (ev.action == MotionEvent.ACTION_DOWN){
            scrollable && super.onTouchEvent(ev)
        } else {
            super.onTouchEvent(ev)
        }
    }
}
