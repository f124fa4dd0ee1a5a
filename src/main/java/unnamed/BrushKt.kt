package unnamed

import androidx.compose.ui.text.style.TextAlign

/** Outlined theme-palette colour constructions (see [PaletteResidue]) and `TextAlign` from its value. */
object BrushKt : PaletteResidue() {
    /** `TextAlign` of [value] (3 = Center); [color] is a palette colour built alongside and discarded. */
    @Suppress("UNUSED_PARAMETER")
    fun textAlign(value: Int, color: Long): TextAlign? = textAlignOf(value)
}
