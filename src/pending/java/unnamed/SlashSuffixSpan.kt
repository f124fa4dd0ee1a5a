/*
 * Text span that draws its covered text followed by a spaced slash. It reports a width equal to
 * that text plus one slash and two spaces. One builder is cleared and refilled on each draw call.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class SlashSuffixSpan : ReplacementSpan() {
    val builder = StringBuilder()

    override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
    ) {
        builder.apply {
            // Clearing first keeps text from an earlier draw from carrying over.
            setLength(0)
            append(text.subSequence(start, end))
            append(" / ")
        }
        canvas.drawText(builder, 0, builder.length, x, y.toFloat(), paint)
    }

    override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fmi: Paint.FontMetricsInt?
    ): Int {
        val spaceWidth = paint.measureText(" ", 0, 1)
        // The float widths are summed first and then truncated toward zero by toInt.
        return (
                paint.measureText("/", 0, 1) +
                        spaceWidth +
                        spaceWidth +
                        paint.measureText(text, start, end)
                ).toInt()
    }
}
