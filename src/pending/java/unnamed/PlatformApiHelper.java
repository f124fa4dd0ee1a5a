/*
 * Static wrappers that each make a single call into the PrecomputedText, ImageDecoder or
 * AnimatedImageDrawable APIs, which the platform added in API level 28.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PlatformApiHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void clearPostProcessor(ImageDecoder imageDecoder) {
        // Passing null removes any post-processor set earlier on this decoder.
        imageDecoder.setPostProcessor(null);
    }

    public static void setInfiniteRepeat(AnimatedImageDrawable animatedImageDrawable) {
        // The value -1 is AnimatedImageDrawable.REPEAT_INFINITE, so the animation loops without
        // end.
        animatedImageDrawable.setRepeatCount(-1);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
