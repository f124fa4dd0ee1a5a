/*
 * Rescales a line's ascent and descent so its height equals the fixed height rounded up, keeping
 * the descent's share of the line.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * {@link LineHeightSpan} that changes line heights to the specified fixed line height.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
   /** Height of line in pixels. */
   public final float fixedLineHeight;

   public FixedLineHeightSpan(float fixedLineHeight) {
      this.fixedLineHeight = fixedLineHeight;
   }

   @Override
   public final void chooseHeight(
      CharSequence text,
      int start,
      int end,
      int lineNumber,
      int top,
      Paint.FontMetricsInt lineHeightMetrics
   ) {
      int originalHeight = lineHeightMetrics.descent - lineHeightMetrics.ascent;
      // A non-positive height would give a zero or negative divisor, so the metrics are left
      // unchanged.
      if (originalHeight <= 0) return;
      int lineHeight = (int) (float) Math.ceil(fixedLineHeight);
      float ratio = lineHeight * 1.0F / originalHeight;
      lineHeightMetrics.descent = (int) Math.ceil((double) lineHeightMetrics.descent * ratio);
      // Example: ascent -8, descent 2 and fixed height 14.2 give height 15 and ratio 1.5, so the
      // descent becomes 3 and the ascent -12, exactly 15 apart.
      lineHeightMetrics.ascent = lineHeightMetrics.descent - lineHeight;
   }
}
