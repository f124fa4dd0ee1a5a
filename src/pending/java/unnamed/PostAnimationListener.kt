/*
 * Starts a follow-up animation when an earlier one ends, moving the owner's two buttons together
 * with one PropertyValuesHolder. Only the end callback does any work. Android calls onAnimationEnd
 * after onAnimationCancel too, so a cancelled animation still starts the follow-up. The new
 * AnimatorSet reports to a PostAnimationSetListener built from the shared reference, the owner and
 * the pair.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.internal.Ref

internal class PostAnimationListener(
    private val owner: PostAnimationOwner,
    private val values: PropertyValuesHolder,
    private val holderRef: Ref.ObjectRef<*>,
    private val pair: Pair<*, *>
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {

        val set = AnimatorSet()
        set.addListener(PostAnimationSetListener(holderRef, owner, pair))
        val items = mutableListOf<Animator>()
        // Both animators run 100 ms with the same values; playTogether starts them at the same
        // moment, eased by a decelerate curve.
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(owner.firstButton, values).setDuration(100)
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(owner.secondButton, values).setDuration(100)
        items.addAll(listOf(animator1, animator2))
        set.playTogether(items)
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
