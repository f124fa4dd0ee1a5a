/*
 * Records where each touch-down lands, mapped through the view's rotation, into a shared Point,
 * and returns false so the touch is not consumed.
 */
package unnamed

import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

class PointTouchListener(val view: TappableView, val coordinates: Point) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Map the touch point back through the view's rotation around its center
            val center = PointF((view.x + view.width / 2), (view.y + view.height / 2))
            val radians = Math.toRadians(view.rotation.toDouble())
            val offsetX = (view.x + event.x) - center.x
            val offsetY = (view.y + event.y) - center.y
            // Rotates the offset from the center by the view's angle; at 90 degrees an offset of
            // (10, 0) becomes (0, 10) from the center, and the result is then truncated to Int.
            val rotatedXY = PointF(
                (center.x + (Math.cos(radians) * offsetX - Math.sin(radians) * offsetY)).toFloat(),
                (center.y + (Math.cos(radians) * offsetY + Math.sin(radians) * offsetX)).toFloat()
            )
            coordinates.set(
                rotatedXY.x.toInt(),
                rotatedXY.y.toInt()
            )
        }
        return false
    }
}
