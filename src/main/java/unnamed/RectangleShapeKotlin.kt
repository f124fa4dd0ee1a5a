/*
 * Exposes Compose's rectangle shape under a constant-style name.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's `RectangleShape`. */
object RectangleShapeKotlin {
    /**
     * The getter returns the shared library shape every time.
     */
    val RECTANGLE: Shape get() = RectangleShape
}
