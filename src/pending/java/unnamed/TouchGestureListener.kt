package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

// Forwards every touch on the view to a gesture detector and always consumes the event.
class TouchGestureListener(val owner: VisibilityHost) : View.OnTouchListener {
    val gestureDetector: GestureDetector = GestureDetector(owner.getContext(), GestureCallback(this))
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The detector's result is ignored, so returning true claims every gesture even when the
        // detector handles none of it.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
