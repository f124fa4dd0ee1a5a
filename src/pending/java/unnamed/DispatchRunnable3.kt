/*
 * A Runnable whose work is chosen by classId. With 0 it caps a Storyly item's header title width
 * to the room left beside its sibling header views, once. With any other value it is a 200 ms tick
 * for a SessionTimer: it adds time only while the player view is in the required state, reports
 * the total through onSessionTimeUpdated, and reposts itself to the timer's handler.
 */
package unnamed

import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class DispatchRunnable3(
    val target: Any?,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val storylyItemViewHolder = this.target as StorylyItemViewHolder
                // Starts from the header row width and subtracts each sibling's width plus its
                // relevant margin; a margin counts as 0 when the layout params carry none.
                // Example: a row of 1000, close 48+16, frame 40 plus pager start margin 8, options
                // 48+16, and passed time 60+4 plus title margins 8+8 gives 1000-64-48-64-80 = 744.
                val maxWidth: Int = (storylyItemViewHolder.binding.stmHeaderLinearLayout as LinearLayout).width -
                        ((storylyItemViewHolder.binding.stmCloseButton as ImageView).width + (if ((storylyItemViewHolder.binding.stmCloseButton as ImageView).layoutParams is MarginLayoutParams) ((storylyItemViewHolder.binding.stmCloseButton as ImageView).layoutParams as MarginLayoutParams).marginEnd else 0)) -
                        ((storylyItemViewHolder.binding.stmHeaderFrameLayout as FrameLayout).width + (if ((storylyItemViewHolder.binding.stmHeaderPagerView as LinearLayout).layoutParams is MarginLayoutParams) ((storylyItemViewHolder.binding.stmHeaderPagerView as LinearLayout).layoutParams as MarginLayoutParams).marginStart else 0)) -
                        ((storylyItemViewHolder.binding.stmOptionsButton as ImageView).width + (if ((storylyItemViewHolder.binding.stmOptionsButton as ImageView).layoutParams is MarginLayoutParams) ((storylyItemViewHolder.binding.stmOptionsButton as ImageView).layoutParams as MarginLayoutParams).marginEnd else 0)) -
                        ((storylyItemViewHolder.binding.stmPassedTimeView as TextView).width + (if ((storylyItemViewHolder.binding.stmPassedTimeView as TextView).layoutParams is MarginLayoutParams) ((storylyItemViewHolder.binding.stmPassedTimeView as TextView).layoutParams as MarginLayoutParams).marginStart else 0) + (if ((storylyItemViewHolder.binding.stmTitleLinearLayout as LinearLayout).layoutParams is MarginLayoutParams) ((storylyItemViewHolder.binding.stmTitleLinearLayout as LinearLayout).layoutParams as MarginLayoutParams).marginEnd else 0) + (if ((storylyItemViewHolder.binding.stmTitleLinearLayout as LinearLayout).layoutParams is MarginLayoutParams) ((storylyItemViewHolder.binding.stmTitleLinearLayout as LinearLayout).layoutParams as MarginLayoutParams).marginStart else 0))
                (storylyItemViewHolder.binding.stmTitleTextView as TextView).maxWidth = maxWidth
                return
            }

            else -> {
                val sessionTimer = this.target as SessionTimer
                val mainView = sessionTimer.playerView

                //实现播放时间相关计算
                if (mainView != null && mainView.playbackState() == 3 && mainView.isPlayWhenReady()) {
                    mainView.updateState()
                    if (mainView.playbackInfo.suppressionReason == 0) {
                        // The total grows by the tick size rather than by measured clock time, so
                        // it counts qualifying ticks.
                        sessionTimer.elapsedMillis += 200L
                        sessionTimer.onSessionTimeUpdated.invoke(sessionTimer.elapsedMillis);
                    }
                }
                // This repost happens on every pass, even when no time was counted, so polling
                // continues until this runnable is removed from that handler.
                SessionTimer.handler(sessionTimer).postDelayed(this, 200L)
            }
        }
    }
}
