/*
 * Wraps another transformation method and passes its output through the shared TextTransformer
 * once that transformer's load state is 1. Otherwise the wrapped result passes through unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class LocalizedTransformationMethod implements TransformationMethod
{

    public final TransformationMethod delegate;


    public LocalizedTransformationMethod( TransformationMethod delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view)
    {
        // In the layout editor the source is returned as is, skipping both the delegate and the
        // transformer.
        if(view.isInEditMode()) return source;
        CharSequence transformation = delegate.getTransformation(source, view);
        // A null result from the delegate is returned as null without processing.
        return transformation != null && TextTransformer.get().getLoadState() == 1?
                TextTransformer.get().process(transformation) :
                transformation;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect)
    {
        if( delegate != null){
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
