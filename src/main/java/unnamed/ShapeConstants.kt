/*
 * Exposes Compose's rectangle shape under two constant names.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's `RectangleShape`. */
object ShapeConstants {
    /**
     * Both names return the same shape.
     */
    val rectangle: Shape get() = RectangleShape
    val RECTANGLE: Shape get() = RectangleShape
}
