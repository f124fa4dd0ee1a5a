/*
 * On each animation frame, gives the poll result bar new layout params: width from the animated
 * Int, height 20.6% of the container width (500 gives 103), aligned to the top and start of the
 * option image.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.RelativeLayout

internal class PollBarAnimatorListener(
    private val optionView: ImageQuizOptionView,
    private val containerWidth: Int,
    private val marginStart: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        optionView.pollResultAnimatedBar.apply {
            // The animator must produce Int values, or this cast throws.
            val getAnimatedValue = valueAnimator.animatedValue as Int
            val barHeight =
                (containerWidth * 0.206F).toInt()
            layoutParams = RelativeLayout.LayoutParams(
                getAnimatedValue,
                barHeight
            ).apply {
                addRule(RelativeLayout.ALIGN_TOP, optionView.optionImageContainer.id)
                addRule(RelativeLayout.ALIGN_START, optionView.optionImageContainer.id)
                // The single marginStart value sets both margins.
                topMargin = this@PollBarAnimatorListener.marginStart
                marginStart = this@PollBarAnimatorListener.marginStart
            }
        }
    }
}
