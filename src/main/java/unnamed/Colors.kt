/*
 * Three names for a Compose Color from ARGB: two take a Long, whose low 32 bits are used, and one
 * takes an Int.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** App colour helpers of compiled-form code: a Compose [Color] from an ARGB value. */
object Colors {
    fun fromArgb(argb: Long): Color = Color(argb)
    fun fromInt(argb: Int): Color = Color(argb)
    fun color(argb: Long): Color = Color(argb)
}
