/*
 * Each UiKit creates its own Palette, and the colours are fixed ARGB constants, so any two
 * palettes hold equal values.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The design kit of the previews: its [palette] of named colours. */
class UiKit {
    val palette = Palette()

    /**
     * Palette is a nested class, not an inner one, so it can be created without a UiKit.
     */
    class Palette {
        val black10 = Color(0xFF1A1A1A)
        val green01 = Color(0xFF53C95A)
        val green02 = Color(0xFFE6F7E7)
        val orange01 = Color(0xFFFF8A00)
        val red01 = Color(0xFFEB5757)
        val white01 = Color(0xFFFFFFFF)
        val white05 = Color(0xFFF5F5F5)
        val yellow01 = Color(0xFFFED362)
        val yellow02 = Color(0xFFFFF3D6)
        val yellow05 = Color(0xFFF0AE2E)
    }
}
