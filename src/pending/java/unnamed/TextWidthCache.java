/*
 * Caches the measured width of text drawn with its own anti-aliased paint. It keeps only a weak
 * reference to its owner, so the cache does not keep the owner alive.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;
import androidx.compose.ui.text.TextStyle;

public final class TextWidthCache {
    public TextStyle listener;
    public final TextPaint paint = new TextPaint(1);
    public final FontCallback callback = new FontCallback(this, 1);
    public boolean dirty = true;
    public float measuredWidth = 0.0f;
    public WeakReference<TextOwner> ownerRef = new WeakReference<>(null);

    public TextWidthCache(TextOwner owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    public final float measureText(String text) {
        // While dirty is false, the cached width is returned even if a different string is passed,
        // so something must set dirty to true to force a new measurement.
        if (!this.dirty) {
            return this.measuredWidth;
        }
        TextPaint textPaint = this.paint;
        // A null string measures as zero width.
        this.measuredWidth = text == null ? 0.0f : textPaint.measureText((CharSequence) text, 0, text.length());
        if (text != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.dirty = false;
        return this.measuredWidth;
    }
}
