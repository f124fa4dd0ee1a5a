/*
 * Draws a speech bubble by tracing one closed path clockwise from the top-left corner: rounded top
 * and left corners, a right edge that runs past the body into a tail at the bottom-right, and a
 * flat bottom edge tailHeight above the drawable's bottom. The path is rebuilt from the current
 * bounds on every draw, then stroked and filled with two lazily created paints. Requests to change
 * alpha or the colour filter have no effect.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Speech-bubble shape with a tail at its bottom-right corner.
 *
 * @param radius corner radius of the bubble
 * @param tailHeight height of the tail below the bubble body
 */
class BubbleDrawable(
    val radius: Float,
    val tailHeight: Int,
    val strokeWidth: Int,
    val marginTop: Int,
    val marginEnd: Int
) : Drawable() {

    /**
     * Both paints are built on first use by BubblePaintFactory, each passed this drawable and a
     * different integer.
     */
    val strokePaint: Paint by lazy(BubblePaintFactory(this, 1))
    val fillPaint: Paint by lazy(BubblePaintFactory(this, 0))
    /**
     * The same Path is reused and reset on every draw, so no Path is allocated per frame.
     */
    private val path = Path()

    override fun draw(canvas: Canvas) {
        // Coordinates are measured from 0, not from bounds.left or bounds.top.
        val (viewWidth, viewHeight) = bounds.run { width() to height() }
        // Half the stroke width insets every edge so that a stroke centred on the path stays
        // inside the bounds; a strokeWidth of 4 gives an offset of 2.
        val offset = strokeWidth / 2f

        canvas.save()
        path.reset()
        path.moveTo(
            /* x = */ 0f + offset + radius,
            /* y = */ 0f + offset
        )
        path.lineTo(
            /* x = */ viewWidth - offset - radius,
            /* y = */ 0f + offset
        )
        path.arcTo(
            /* oval = */ RectF(
            /* left = */ viewWidth - (2f * radius) - offset,
                0f + offset,
                viewWidth - offset,
                (2f * radius) + 0f
            ),
            270f,
            90f
        )
        path.lineTo(
            /* x = */ viewWidth - offset,
            /* y = */ viewHeight - tailHeight.toFloat()
        )
        // tailHeight / 11 is integer division: a tailHeight of 22 raises this point by 2, and any
        // tailHeight below 11 raises it by nothing.
        path.lineTo(
            /* x = */ viewWidth - offset,
            /* y = */ viewHeight - offset - tailHeight / 11
        )
        path.arcTo(
            /* oval = */ RectF(
            /* left = */ viewWidth - offset - (tailHeight.toFloat() / 2.0f),
                viewHeight - tailHeight.toFloat() / 11,
                viewWidth - offset,
                viewHeight - offset
            ),
            0f,
            45f
        )
        // Runs back from the tail tip to a point tailHeight left of the right edge, on the body's
        // bottom line.
        path.lineTo(
            /* x = */ viewWidth - offset - tailHeight,
            /* y = */ viewHeight - tailHeight.toFloat()
        )
        path.lineTo(
            /* x = */ 0f + offset + 2f * radius,
            /* y = */ viewHeight - tailHeight.toFloat()
        )
        path.arcTo(
            /* oval = */ RectF(
                0f + offset,
            /* top = */ viewHeight - (2f * radius) - tailHeight.toFloat(),
                0f + offset + (2f * radius),
                viewHeight - tailHeight.toFloat()
            ),
            90f,
            90f
        )
        path.lineTo(
            /* x = */ 0f + offset,
            /* y = */ 0f + offset + radius
        )
        path.arcTo(
            /* oval = */ RectF(
            /* left = */ 0f + offset,
                0f + offset,
                0f + offset + (2f * radius),
                0f + offset + (2f * radius)
            ),
            180f,
            90f
        )
        // The fill is drawn after the stroke, so wherever both paint the same pixels the fill ends
        // up on top.
        canvas.drawPath(path, strokePaint)
        canvas.drawPath(path, fillPaint)
    }

    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity() = PixelFormat.OPAQUE

}
