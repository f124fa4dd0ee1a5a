/*
 * Draws a rounded bar centred vertically in its bounds, then a shorter bar over it filled with a
 * left-to-right gradient. The gradient is rebuilt from startColor and endColor only when the
 * bounds change, so colours set later show after the next bounds change. Alpha and colour filter
 * are applied to both paints alike.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

internal class GradientBarDrawable : Drawable(), Drawable.Callback {

    var startColor: Int = 0
    var endColor: Int = 0
    var cornerRadius: Float = 0f
    var height = 0f
    var barHeight = 0f

    private val primaryPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barRect = RectF()
    /**
     * Fraction of the width the gradient bar covers; with a 200 px width it ends at 180 px.
     */
    private var secondaryWidthRatio: Float = 0.9f

    override fun onBoundsChange(rect: Rect) {
        updateGradient(rect)
    }

    private fun updateGradient(bounds: Rect) {
        // The gradient runs across the full width, but the bar stops at secondaryWidthRatio of it,
        // so at 0.9 the bar only reaches the colour 90% of the way to endColor.
        secondaryPaint.shader = LinearGradient(
            0F,
            bounds.exactCenterY(),
            bounds.width().toFloat(),
            bounds.exactCenterY(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Moving the origin to the bounds' top-left lets both rects use local coordinates from
        // zero; restore undoes the move.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // Example: bounds height 40 and barHeight 8 give top 16 and bottom 24.
        barRect.set(
            0f,
            (bounds.height() / 2f) - barHeight / 2f,
            bounds.width().toFloat(),
            (bounds.height() / 2f) + barHeight / 2f
        )
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, primaryPaint)

        barRect.set(
            0f,
            (bounds.height() / 2f) - barHeight / 2f,
            (bounds.width() * this.secondaryWidthRatio),
            (bounds.height() / 2f) + barHeight / 2f
        )
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, secondaryPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        secondaryPaint.alpha = alpha
        primaryPaint.alpha = alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // Reports height, not barHeight, so the drawable can ask for a taller slot than the bar it
        // paints.
        return height.toInt()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        secondaryPaint.colorFilter = colorFilter
        primaryPaint.colorFilter = colorFilter
    }

    override fun invalidateDrawable(drawable: Drawable) {
        // A child drawable's invalidation becomes a redraw request for this drawable.
        invalidateSelf()
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, `when`: Long) {
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
    }
}
