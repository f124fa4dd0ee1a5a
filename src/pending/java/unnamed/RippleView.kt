/*
 * Hosts a ripple drawable as the background of a zero-sized view whose edges are set by hand.
 * startRipple creates or reuses the ClipCornersRippleDrawable, updates radius, color and bounds,
 * places the hotspot and enters the pressed state. fadeOutRipple releases that state, and
 * stopRipple ends it at once and hides the drawable. Drawable invalidations go to the caller's
 * callback rather than the view, and a release within 5 ms of the last state change is deferred
 * through a posted exitRunnable.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import kotlin.jvm.internal.Lambda

class RippleView(context: Context) : View(context) {

    @JvmField var rippleDrawable: ClipCornersRippleDrawable? = null
    @JvmField var lastBoundedFlag: Boolean? = null
    @JvmField var lastRippleTimeMillis: Long? = null
    @JvmField var exitRunnable: DispatchRunnable2? = null
    @JvmField var invalidateCallback: Lambda? = null

    fun startRipple(
        press: PressEvent,
        bounded: Boolean,
        size: Long,
        radius: Int,
        color: Long,
        alpha: Float,
        onInvalidateRipple: Function0<*>
    ) {
        // The drawable is rebuilt whenever the bounded flag changes, because that flag is passed
        // only to the ClipCornersRippleDrawable constructor.
        if (rippleDrawable == null || lastBoundedFlag != bounded) {
            val clipCornersRippleDrawable = ClipCornersRippleDrawable(bounded)
            setBackground(clipCornersRippleDrawable)
            rippleDrawable = clipCornersRippleDrawable
            lastBoundedFlag = bounded
        }
        val drawable: ClipCornersRippleDrawable = rippleDrawable!!
        // Callers must pass a Lambda; any other Function0 fails this cast.
        this.invalidateCallback = onInvalidateRipple as Lambda

        val currentRadius: Int? = drawable.rippleRadius
        // The radius is pushed to RadiusHelper only when it differs from the cached value.
        if (currentRadius == null || currentRadius != radius) {
            drawable.rippleRadius = radius
            RadiusHelper.instance.setRadius(drawable, radius)
        }
        applyRippleBounds(size, color, alpha)
        // Bounded ripples start at the press position; unbounded ones start at the centre of the
        // drawable bounds set just above.
        if (bounded) {
            drawable.setHotspot(PackedOffset.getX(press.position), PackedOffset.getY(press.position))
        } else {
            drawable.setHotspot(drawable.getBounds().centerX().toFloat(), drawable.getBounds().centerY().toFloat())
        }
        setRippleState(true)
    }

    fun stopRipple() {
        this.invalidateCallback = null
        val runnable: DispatchRunnable2? = this.exitRunnable
        if (runnable != null) {
            // A pending deferred release is cancelled and run immediately so its state change is
            // not lost.
            removeCallbacks(runnable)
            val runnable2: DispatchRunnable2? = this.exitRunnable
            runnable2!!.run()
        } else {
            rippleDrawable?.setState(EMPTY_STATE)
        }
        val rippleDrawable2 = rippleDrawable ?: return
        rippleDrawable2.setVisible(false, false)
        unscheduleDrawable(rippleDrawable2)
    }

    fun fadeOutRipple() {
        setRippleState(false)
    }

    fun applyRippleBounds(size: Long, color: Long, alpha: Float) {
        val drawable = rippleDrawable ?: return
        // Below API 28 the alpha is doubled before kotlin.ranges.e.d is applied to it with 1.0f.
        val targetColor = ColorPalette.withAlpha(
            kotlin.ranges.e.d(if (Build.VERSION.SDK_INT < 28) alpha * 2 else alpha, 1.0f),
            color
        )
        val currentColor = drawable.rippleColor
        // The color is reapplied only when it changed, avoiding a new ColorStateList on every
        // ripple.
        if (currentColor == null || !ColorPalette.isSame(currentColor.value, targetColor)) {
            drawable.rippleColor = ColorPalette(targetColor)
            drawable.setColor(ColorStateList.valueOf(ColorConversion.toArgb(targetColor)))
        }
        val bounds = Rect(0, 0, MathUtil.round(DensityHelper.width(size)), MathUtil.round(DensityHelper.height(size)))
        // The edges are assigned directly because onMeasure reports 0×0 and onLayout does nothing,
        // so normal layout never sizes this view.
        this.left = bounds.left
        this.top = bounds.top
        this.right = bounds.right
        this.bottom = bounds.bottom
        drawable.bounds = bounds
    }

    /**
     * Super is not called, so the view itself is not invalidated; with no callback, as after
     * stopRipple, the request is dropped.
     */
    override fun invalidateDrawable(dr: Drawable) {
        val callback = this.invalidateCallback
        if (callback != null) {
            (callback as Function0<*>).invoke()
        }
    }

    /**
     * Skipping the default keeps the view's own drawable state from overwriting the pressed or
     * empty state that setRippleState sets on the ripple.
     */
    override fun refreshDrawableState() {
        // intentionally no-op
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // intentionally no-op
    }

    private fun setRippleState(pressed: Boolean) {
        val curTime: Long = AnimationUtils.currentAnimationTimeMillis()
        val dispatchRunnable2: DispatchRunnable2? = this.exitRunnable
        if (dispatchRunnable2 != null) {
            removeCallbacks(dispatchRunnable2)
            dispatchRunnable2.run()
        }
        val last: Long? = this.lastRippleTimeMillis
        // With no earlier change the delta is the full clock value, so the first release is
        // applied immediately.
        val deltaTime: Long = curTime - (last ?: 0L)
        if (pressed || deltaTime >= 5) {
            val state = if (pressed) PRESSED_STATE else EMPTY_STATE
            this.rippleDrawable?.setState(state)
        } else {
            // Releasing right after pressing: delay the exit so the press is still visible.
            val exit = DispatchRunnable2(this, 16)
            this.exitRunnable = exit
            postDelayed(exit, 50)
        }
        // This is recorded on every call, press or release, so the 5 ms window measures from the
        // latest state change.
        this.lastRippleTimeMillis = curTime
    }

    private fun resetRipple() {
        rippleDrawable?.setState(EMPTY_STATE)
        this.exitRunnable = null
    }

    companion object {
        @JvmField val EMPTY_STATE: IntArray = IntArray(0)
        @JvmField val PRESSED_STATE: IntArray = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        )

        // Clears the pressed state and the pending exit runnable of the given view.
        @JvmStatic
        fun runExitReset(view: RippleView) {
            view.resetRipple()
        }
    }
}
