/*
 * Forwards each ValueAnimator frame to one target object, chosen by the kind code fixed at
 * construction. The kind decides which class target is cast to and which property receives the
 * animated value. Int frames drive a callback, a layout width and a fill color, and Float frames
 * drive a fraction, an alpha and a fade. The target must be of the class its kind expects, and the
 * animator must produce the matching value type, or the first frame fails with a cast error.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.stripe.android.view.ViewWidthAnimator
import com.yandex.pay.core.ui.views.CardNumberInput

class AnimationUpdateHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (this.kind) {
            0 -> {
                (this.target as DispatchLambda).invoke(animation.animatedValue as Int)
            }

            1 -> {
                val t = this.target as CardNumberInput
                val r0 = t.layoutParams
                val r2 = r0 as ViewGroup.LayoutParams
                r2.width = animation.animatedValue as Int
                // Assigning layoutParams back, instead of only changing width on the shared
                // object, makes the view request a new layout for the new width.
                t.layoutParams = r2
            }

            2 -> {
                val r = animation
                val t = this.target as AnimatedFractionView
                val r2 = r.animatedValue as Float?
                t.animatedFraction = r2!!
                // Only the area in invalidRect is redrawn, not the whole view, after the new
                // fraction is stored.
                t.invalidate(t.invalidRect)
            }

            3 -> {
                val r = animation
                val t = this.target as SheetController
                val r2 = r.animatedValue as Float?
                t.contentView.setAlpha(r2!!)
            }

            4 -> {
                val t = this.target as CompositionDrawable
                val r2 = t.asyncUpdates
                var r0 = r2
                // A null asyncUpdates counts as AUTOMATIC, so only ENABLED takes the
                // invalidateSelf path. Otherwise the progress goes straight to the composition
                // layer, and the frame is skipped when there is no layer.
                if (r2 == null) {
                    r0 = AsyncUpdates.AUTOMATIC
                }
                if (r0 == AsyncUpdates.ENABLED) {
                    t.invalidateSelf()
                } else {
                    val layer = t.compositionLayer
                    if (layer != null) {
                        val progress = t.progressAnimator.animatedValueAbsolute()
                        layer.setProgress(progress)
                    }
                }
            }

            5 -> {
                val r = animation
                val t = this.target as FadeDrawable
                val r2 = r.animatedValue as Float?
                t.paint.setAlpha((r2!!.toFloat() * 255.0f).toInt())
                t.fadeFraction = r2.toFloat()
            }

            6 -> {
                val r = animation
                ViewWidthAnimator.a(this.target as ViewWidthAnimator, r)
            }

            7 -> {
                val r = animation
                val t = this.target as GradientDrawable
                val r2 = r.animatedValue as Int
                t.setColor(r2)
            }

            else -> {
                val r = animation
                AnimationUpdateTarget.handleAnimationUpdate(this.target as AnimationUpdateTarget, r)
            }
        }
    }
}
