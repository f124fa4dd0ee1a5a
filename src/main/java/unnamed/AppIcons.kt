/*
 * The getter reads the close icon from Material's default set on every access.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's vector icons; [X] is the close cross. */
object AppIcons {
    val X: ImageVector get() = Icons.Default.Close
}
