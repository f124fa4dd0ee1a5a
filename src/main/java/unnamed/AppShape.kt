/*
 * Holds the app's medium shape: a rectangle with 8 dp rounded corners.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes. */
object AppShape {
    val cornerMedium: Shape = RoundedCornerShape(8.dp)
}
