/*
 * Transition that animates the height of the transitioning view's parent. captureStartValues
 * records the view's height and pins the parent's layout height at its current size.
 * captureEndValues measures the parent at screen width, capped at the screen height minus the
 * status bar. createAnimator plays a height ValueAnimator together with the inflated start and end
 * animator sets, each retargeted to its view, over 400 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.jvm.internal.Lambda

public class HeightTransition : Transition {

    companion object {
        private const val KEY_HEIGHT = "heightTransition:height"
        private const val KEY_VIEW_TYPE = "heightTransition:viewType"

        /**
         * Returned by getTransitionProperties as the keys this transition captures.
         */
        @JvmField
        val TRANSITION_PROPERTIES = arrayOf(
            KEY_HEIGHT,
            KEY_VIEW_TYPE
        )

        @JvmStatic
        fun getScreenSize(view: View): Point {
            return Point().also {
                val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getSize(it)
            }
        }
    }

    var interpolator: Lambda = DefaultValueSupplier.DEFAULT
    val endAnimatorRes: Int
    val startAnimatorRes: Int


    public constructor(
        endAnimatorRes: Int,
        startAnimatorRes: Int
    ) {
        this.endAnimatorRes = endAnimatorRes
        this.startAnimatorRes = startAnimatorRes
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        val resView = transitionValues.view.parent as View

        // Width is forced to exactly the screen width, so the measured height reflects the parent
        // laid out at full width.
        val parentWidth = View.MeasureSpec.makeMeasureSpec(
            getScreenSize(resView).x,
            View.MeasureSpec.EXACTLY
        )

        val screenHeight = getScreenSize(resView).y
        val context = resView.context
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Stays 0 when the platform dimen is missing.
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }

        // AT_MOST lets the parent be shorter than the space it is given. For example, a 2000 px
        // screen with a 60 px status bar caps the measured height at 1940 px.
        val parentHeight = View.MeasureSpec.makeMeasureSpec(
            screenHeight - statusBarHeight,
            View.MeasureSpec.AT_MOST
        )

        resView.measure(parentWidth, parentHeight)
        transitionValues.values[KEY_HEIGHT] = resView.measuredHeight
        transitionValues.values[KEY_VIEW_TYPE] = "end"
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[KEY_HEIGHT] = transitionValues.view.height
        transitionValues.values[KEY_VIEW_TYPE] = "start"

        val resView = transitionValues.view.parent as View

        // Replaces any wrap or match value with the parent's current pixel height, so the parent
        // keeps that size when the new content is laid out.
        val lp = resView.layoutParams as ViewGroup.LayoutParams

        lp.height = resView.height
        resView.layoutParams = lp
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // No animator is made when the view is missing from either scene.
        if (startValues == null || endValues == null) return null

        val startHeight = startValues
            .values[KEY_HEIGHT] as Int

        val endHeight = endValues
            .values[KEY_HEIGHT] as Int
        val changeAnimator =
            ValueAnimator.ofInt(startHeight, endHeight)


        val resView = endValues.view.parent as View

        changeAnimator.addUpdateListener(HeightUpdateListener(resView, 0))

        changeAnimator.addListener(TransitionAnimatorListener(resView, 1))

        val animators =
            listOf(changeAnimator)

        val startView = startValues.view
        val animatorStart = AnimatorInflater
            .loadAnimator(startView.context, startAnimatorRes) as AnimatorSet

        // onEach retargets each child animation to the start view and returns the same list. Only
        // these children join the final set, not the inflated set itself.
        val startAnimators = animatorStart.childAnimations.onEach {
            it.setTarget(startView)
        }

        val withStart = startAnimators + animators

        val endView = endValues.view
        val animatorEnd = AnimatorInflater.loadAnimator(endView.context, endAnimatorRes) as AnimatorSet

        val endAnimators = animatorEnd.childAnimations.onEach { anim ->
            anim.setTarget(endView)
        }

        val allAnimators = endAnimators + withStart

        // Setting the duration on the set applies 400 ms to every animation it plays, including
        // the height animator.
        val transition = AnimatorSet()
        transition.duration = 400
        transition.playTogether(allAnimators)
        transition.addListener(TransitionAnimatorListener(this, 0))

        return transition
    }

    override fun getTransitionProperties() : Array<String> {
        return TRANSITION_PROPERTIES
    }

}
