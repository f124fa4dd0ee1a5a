/*
 * Gives Compose's rectangle shape under several names.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's `RectangleShape` under the names compiled-form code uses. */
object Shapes {
    /**
     * All four getters, c included, return the same RectangleShape, so any one can replace
     * another.
     */
    val rectangle: Shape get() = RectangleShape
    val rectangleShape: Shape get() = RectangleShape
    val defaultShape: Shape get() = RectangleShape
    val c: Shape get() = RectangleShape
}
