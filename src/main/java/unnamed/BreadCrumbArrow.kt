/*
 * Draws a right-pointing chevron as two straight lines on a Canvas whose size comes from the
 * modifier.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** The small arrow (a chevron of [color], [strokeWidth] px) between breadcrumb items. */
@Composable
fun BreadCrumbArrow(modifier: Modifier, color: Color, strokeWidth: Int) {
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        // Points are fractions of the canvas size: on 24×24 px the chevron runs (8.4, 4.8) →
        // (15.6, 12) → (8.4, 19.2). strokeWidth is in raw pixels, so it does not scale with screen
        // density.
        drawLine(color, Offset(w * 0.35f, h * 0.2f), Offset(w * 0.65f, h * 0.5f), strokeWidth.toFloat())
        drawLine(color, Offset(w * 0.65f, h * 0.5f), Offset(w * 0.35f, h * 0.8f), strokeWidth.toFloat())
    }
}
