/*
 * Routes animator start, cancel and end callbacks by the integer kind, and reads target and extra
 * as different types for each kind. Kind 0 adds the animator to the host's runningAnimators on
 * start, and on end removes it from both the animator list and the host. Kind 1 forwards start,
 * cancel and end to an AnimationCallback. Kind 2 completes a view fade on end. Kind 3 starts a 600
 * ms drawable transition and shows the content view. Kind 4 notifies a TransitionView when it
 * starts and removes it from its container when it ends. Unmatched kinds fall back to the
 * superclass, which does nothing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.TransitionDrawable
import android.view.View

class AnimatorCallbackAdapter(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : AnimatorListenerAdapter() {

    /**
     * Builds kind 0 with the animator list as target and the host as extra; the casts in
     * onAnimationStart and onAnimationEnd rely on that order.
     */
    constructor(host: RemovableHost, animators: AnimatorList) : this(0, animators, host)

    override fun onAnimationStart(animator: Animator?) {
        when (kind) {
            0 -> {
                val removableHost = extra as RemovableHost
                removableHost.runningAnimators.add(animator)
            }
            1 -> {
                (target as AnimationCallback).onStart()
            }
            3 -> {
                (target as TransitionDrawable).startTransition(600)
                VisibilityHost.contentView(extra as VisibilityHost).setVisibility(View.VISIBLE)
            }
            4 -> {
                (target as TransitionView).onShown()
            }
            else -> {
                super.onAnimationStart(animator)
            }
        }
    }

    override fun onAnimationCancel(animator: Animator?) {
        when (kind) {
            1 -> {
                (target as AnimationCallback).onCancel()
            }
            else -> {
                super.onAnimationCancel(animator)
            }
        }
    }

    override fun onAnimationEnd(animator: Animator?) {
        when (kind) {
            0 -> {
                val animatorList = target as AnimatorList
                val removableHost = extra as RemovableHost
                animatorList.remove(animator)
                removableHost.runningAnimators.remove(animator)
            }
            1 -> {
                (target as AnimationCallback).onEnd()
            }
            2 -> {
                val transformInfo = target as ViewFadeState
                // Sets the fraction to 1 before finishing, so the finish step sees the completed
                // state.
                transformInfo.animation.setFraction(1f)
                ViewAnimationHelper.finish(extra as View, transformInfo)
            }
            4 -> {
                val containerHost = extra as ContainerHost
                containerHost.container.removeView(target as TransitionView)
            }
            else -> {
                super.onAnimationEnd(animator)
            }
        }
    }
}
