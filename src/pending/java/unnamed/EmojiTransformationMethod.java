/*
 * Decorates another TransformationMethod with emoji processing. The wrapped method, if any,
 * transforms the text first. The emoji support then processes the whole text, but only when its
 * load state is 1. Focus changes are forwarded to the wrapped method unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In edit mode the raw text is returned, skipping both the delegate and emoji processing.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // For null text or any other load state, the text is returned as transformed so far.
        // Otherwise processing covers the range from 0 to the text's length.
        return (charSequence == null || EmojiSupport.get().getLoadState() != 1) ? charSequence : EmojiSupport.get().process(0, charSequence.length(), 0, charSequence);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, previouslyFocusedRect);
        }
    }
}
