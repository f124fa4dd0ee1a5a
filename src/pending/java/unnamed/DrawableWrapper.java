package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Subclasses supply the drawable, its painter, the callback hookup and release.
 */
public abstract class DrawableWrapper {
    public abstract Drawable getDrawable();

    public abstract Painter getPainter();

    public abstract void setCallback(Drawable.Callback callback);

    public abstract void release();
}
