/*
 * Makes rounded-corner shapes from a radius in dp or from a percent of the size.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose's `RoundedCornerShape` of a corner size (dp) or a percent. */
object RoundedShapes {
    /**
     * rounded and roundedCornerShape give the same shapes; a Float is read as dp.
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    fun rounded(radius: Dp): Shape = RoundedCornerShape(radius)
    fun roundedCornerShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
    fun roundedCornerShape(radius: Dp): Shape = RoundedCornerShape(radius)
    /**
     * The percent is of the shorter side, so 50 rounds a square into a circle.
     */
    fun percent(percent: Int): Shape = RoundedCornerShape(percent)
}
