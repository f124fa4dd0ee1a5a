/*
 * Wraps a Painter as state only: getDrawable returns null, and setCallback and clear do nothing.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter

class EmptyPainterDrawable(
    private val state: Painter
) : DrawableWrapper() {
    override fun getDrawable(): Drawable? = null
    override fun getState(): Painter = state
    override fun setCallback(callback: Drawable.Callback) {}
    override fun clear() {}
}
