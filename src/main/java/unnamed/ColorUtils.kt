/*
 * Five names for building a Compose Color from an ARGB number.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's `Color(Long)` (an ARGB value) under the names compiled code calls. */
object ColorUtils {
    fun color(argb: Long): Color = Color(argb)
    fun colorOf(argb: Long): Color = Color(argb)
    fun fromArgb(argb: Long): Color = Color(argb)
    fun d(argb: Long): Color = Color(argb)
    /**
     * Int form: opaque literals exceed the Int range in Kotlin, so callers pass, for example,
     * 0xFF333333.toInt().
     */
    fun b(argb: Int): Color = Color(argb)
}
