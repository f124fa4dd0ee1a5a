/*
 * Builds a Compose Color from a packed ARGB long value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Obfuscated name of Compose's `ColorKt`: `d(argb)` is `Color(argb)`. */
object kg {
    fun d(argb: Long): Color = Color(argb)
}
