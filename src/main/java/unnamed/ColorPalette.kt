package unnamed

import androidx.compose.ui.graphics.Color

/** The app's colour constants used by the screens. */
object ColorPalette : PaletteResidue() {
    /** Behind product and category images while they load. */
    val imageBackground: Color = Color(0xFFF5F5F5)

    /** The floating action button's background. */
    val fabBackground: Color = Color(0xFFFFFFFF)
}
