/*
 * A Drawable.Callback whose integer mode decides where each callback goes. It can go to a
 * CallbackDrawable target, onward to another callback, or to a DrawableRenderer or AnimatedImage
 * target, with runnables posted on one of three shared handlers. target is mutable, and it must
 * hold the type the current mode expects.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler

internal class ForwardingDrawableCallback (
    var target: Any? = null,
    val mode: Int = 1,
) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        when (mode) {
            0 -> (target as CallbackDrawable).invalidateSelf()
            // Mode 1 only forwards scheduling; invalidation does nothing.
            1 -> Unit
            // Each invalidation increments the tick and republishes the drawable's intrinsic size,
            // so the two values change together.
            2 -> {
                val b = (target as DrawableRenderer)
                b.invalidateTick.value = (b.invalidateTick.value as Number).toInt() + 1
                val drawable = b.drawable
                // 9205357640488583168L is the packed value for an unspecified size
                b.intrinsicSize.value = PackedSize(
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        SizePacking.pack(drawable.intrinsicWidth, drawable.intrinsicHeight)
                    } else {
                        9205357640488583168L
                    }
                )
            }
            // Same update as mode 2; the two modes differ only in which handler schedules
            // runnables.
            3 -> {
                val b = (target as DrawableRenderer)
                b.invalidateTick.value = (b.invalidateTick.value as Number).toInt() + 1
                val drawable = b.drawable
                // 9205357640488583168L is the packed value for an unspecified size
                b.intrinsicSize.value = PackedSize(
                    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                        SizePacking.pack(drawable.intrinsicWidth, drawable.intrinsicHeight)
                    } else {
                        9205357640488583168L
                    }
                )
            }
            else -> ImageInvalidation.invalidate(target as AnimatedImage)
        }
    }

    override fun scheduleDrawable(who: Drawable, that: Runnable, time: Long) {
        when (mode) {
            0 -> (target as CallbackDrawable).scheduleSelf(that, time)
            // A null target makes the call do nothing.
            1 -> (target as Drawable.Callback?)?.scheduleDrawable(who, that, time)
            // time is an absolute uptime, and unscheduling removes the runnable from the same
            // handler.
            2 -> (MainThreadHandler.handler.value as Handler).postAtTime(that, time)
            3 -> (UiThreadHandler.handler.value as Handler).postAtTime(that, time)
            else -> (LooperHandler.handler.value as Handler).postAtTime(that, time)
        }
    }

    override fun unscheduleDrawable(who: Drawable, that: Runnable) {
        when (mode) {
            0 -> (target as CallbackDrawable).unscheduleSelf(that)
            1 -> (target as Drawable.Callback?)?.unscheduleDrawable(who, that)
            2 -> (MainThreadHandler.handler.value as Handler).removeCallbacks(that)
            3 -> (UiThreadHandler.handler.value as Handler).removeCallbacks(that)
            else -> (LooperHandler.handler.value as Handler).removeCallbacks(that)
        }
    }

    private fun onDrawableChanged(d: Drawable) {}
}
