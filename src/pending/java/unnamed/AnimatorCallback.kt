/*
 * Implements a single animator listener whose behavior is chosen by an integer kind passed at
 * construction. Each handled kind casts the stored target to the type that kind expects, so a
 * mismatched target and kind fails with ClassCastException when the callback fires. Kinds not
 * handled for a given callback fall through to the adapter's own method.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.appcompat.widget.ActionBarOverlayLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior

class AnimatorCallback(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // Kind 0 clears the same two fields on cancel as on end, so an interrupted animation
            // leaves the layout as a finished one would.
            0 -> {
                val e = target as ActionBarOverlayLayout
                e.w = null
                e.j = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val e = target as ActionBarOverlayLayout
                e.w = null
                e.j = false
            }
            // The listeners are copied before the loop, so a listener that adds or removes
            // listeners during its callback does not change the list being walked.
            1 -> for (listener in ArrayList((target as ListAnimatorHost).listeners)) listener.onAnimationEnd(target)
            2 -> {
                val e = target as BottomSheetBehavior<*>
                // After setting the hidden state, the sheet requests layout only if the reference
                // is set and still yields a view.
                e.L(BottomSheetBehavior.STATE_HIDDEN)
                val reference = e.U
                if (reference != null) {
                    val e = reference.get()
                    if (e != null) e.requestLayout()
                }
            }
            3 -> {
                val a = target as RestartableAnimation
                // Kind 3 resets the sheet and starts the animator again on every end, so the
                // animation repeats from a reset state.
                a.resetSheet()
                a.animator.start()
            }
            4 -> (target as HideBottomViewOnScrollBehavior).h = null
            6 -> {
                val e = target as TranslationHost
                // Both the view and the host have their translation set back to zero.
                e.view.setTranslationY(0f)
                e.setTranslation(0f)
            }
            7 -> {
                val e = target as SideSheetBehavior<*>
                e.x(5)
                val reference = e.p
                if (reference != null) {
                    val e = reference.get()
                    if (e != null) e.requestLayout()
                }
            }
            8 -> {
                (target as RemovableHost).onRemoved()
                // Removing itself after onRemoved keeps later runs of the same animator from
                // calling onRemoved again.
                animation.removeListener(this)
            }
            10 -> {
                val e = target as VisibilityController
                VisibilityController.getView(e).setVisibility(View.GONE)
                // Alpha returns to 1 after the view is hidden, so making it visible later shows it
                // opaque.
                VisibilityController.getView(e).setAlpha(1f)
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) = when (kind) {
        5 -> {
            super.onAnimationRepeat(animation)
            (target as LoopingIndicator).run {
                // Advances to the next frame and wraps around. For example, with 4 frames, index 3
                // becomes 0.
                index = (index + 1) % spec.frames.size
                dirty = true
            }
        }
        else -> super.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> for (listener in ArrayList((target as ListAnimatorHost).listeners)) listener.onAnimationStart(target)
            9 -> VisibilityHost.getView(target as VisibilityHost).visibility = View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }
}
