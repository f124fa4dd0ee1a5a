/*
 * Leading margin span that shifts the drawing canvas horizontally on a layout's final line, but
 * only when that line is ellipsized, using offsets from ThanksText. It claims no margin width.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (layout != null && p != null) {
            val line = layout.getLineForOffset(start)
            val isLastLine = line == layout.lineCount - 1
            // Only an ellipsized last line moves the canvas.
            if (isLastLine && layout.getEllipsisCount(line) > 0) {
                val y = ThanksText.lineOffset(layout, line, p)
                val width = ThanksText.ellipsisWidth(layout, line, p)
                // The shift is the line offset plus the ellipsis width, and a sum of zero skips
                // the translate call.
                val diff = y + width
                if (diff != 0f) {
                    c!!.translate(diff, 0f)
                }
            }
        }
    }

    override fun getLeadingMargin(first: Boolean) = 0
}
