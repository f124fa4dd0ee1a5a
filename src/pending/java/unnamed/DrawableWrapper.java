/*
 * Abstract holder that exposes one image as both a platform Drawable and a Compose Painter, with a
 * callback setter and a release step.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class DrawableWrapper {
    public abstract Drawable getDrawable();

    public abstract Painter getPainter();

    public abstract void setCallback(Drawable.Callback callback);

    public abstract void release();
}
