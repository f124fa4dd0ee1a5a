package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's gradients. */
object AppGradient {
    /** A soft shadow under a list section, fading from grey to transparent. */
    val divider: Brush = Brush.verticalGradient(listOf(Color(0x14000000), Color(0x00000000)))
}
