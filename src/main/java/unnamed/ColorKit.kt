/*
 * Builds a Compose Color from the low 32 bits of a Long read as ARGB.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's `Color(argb)` factory as compiled-form code calls it (`ColorKit.argb(...)`). */
object ColorKit {
    fun argb(argb: Long): Color = Color(argb)
}
