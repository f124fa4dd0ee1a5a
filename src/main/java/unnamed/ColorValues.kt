/*
 * Adds a Long-to-Color factory that reads the low 32 bits as ARGB.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Outlined theme-palette colour constructions (see [PaletteResidue]) and Compose's `Color(argb)`. */
object ColorValues : PaletteResidue() {
    fun color(argb: Long): Color = Color(argb)
}
