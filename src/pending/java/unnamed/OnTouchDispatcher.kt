/*
 * A touch listener whose fixed selector picks one of four behaviours. Selector 0 tracks double
 * taps on ACTION_UP and returns false, so the event is not consumed. Selector 1 returns the
 * fragment's own answer. Selector 2 refreshes the overlay's parent size before forwarding to its
 * gesture handler, and any other selector goes to the TouchInterceptor; both of these return true.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment

class OnTouchDispatcher(
    val target: Any?,
    val selector: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (selector) {
            0 -> {
                target as DoubleTapTracker

                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val diff = System.currentTimeMillis() - target.lastTouchUpTime
                    val minInterval = 300L
                    // While onTouchUp runs, isDoubleTap is false if the gap since the last up is
                    // negative or over 300 ms; for example, ups at 1000 and 1200 keep it true, but
                    // 1000 and 1500 clear it. The flag is then set true again for the next up.
                    if (diff !in 0L..minInterval) {
                        target.isDoubleTap = false
                    }
                    target.onTouchUp()
                    target.isDoubleTap = true
                    target.lastTouchUpTime = System.currentTimeMillis()
                }
                return false
            }
            1 -> return FlowItemFragment.onRootTouch((target as FlowItemFragment), view, motionEvent)
            else -> {
                if (selector != 2) {
                    TouchInterceptor.handleTouch((target as TouchInterceptor), motionEvent)
                } else {
                    target as ActionOverlay

                    val manager = target.actionManager
                    manager.parentArea = Pair(
                        target.container().width,
                        target.container().height
                    )
                    val handler = manager.gestureHandler
                    handler?.handle(motionEvent)
                }
            }
        }
        return true
    }
}
