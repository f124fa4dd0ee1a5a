/*
 * Turns dp corner radii into rounded shapes. The four single-radius helpers are interchangeable.
 * The four-corner one can reset chosen corners to zero.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose's `RoundedCornerShape` of a corner size in dp, under the names compiled-form code uses. */
object DimenTokens {
    /**
     * The Float and Int helpers differ only in the radius type. Each applies one radius to all
     * four corners.
     */
    fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
    fun roundedCorner(radius: Int): Shape = RoundedCornerShape(radius.dp)
    fun roundedCornerShape(radius: Int): Shape = RoundedCornerShape(radius.dp)
    fun shape(radius: Int): Shape = RoundedCornerShape(radius.dp)

    /** `RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)` in dp; set bits of [default] take 0. */
    fun roundedShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, default: Int): Shape =
        RoundedCornerShape(
            if (default.isDefault(0)) 0.dp else topStart.dp,
            if (default.isDefault(1)) 0.dp else topEnd.dp,
            if (default.isDefault(2)) 0.dp else bottomEnd.dp,
            if (default.isDefault(3)) 0.dp else bottomStart.dp,
        )
}
