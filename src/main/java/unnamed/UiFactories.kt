/*
 * Takes a Long ARGB value, for example 0xFF000000 for opaque black.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's `Color(argb)` factory as compiled-form code calls it (`UiFactories.color(...)`). */
object UiFactories {
    fun color(argb: Long): Color = Color(argb)
}
