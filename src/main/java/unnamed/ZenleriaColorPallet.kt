/*
 * Two fixed colours kept as object constants, created once and shared.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Named colours of the discount sheets. */
object ZenleriaColorPallet {
    val White = Color(0xFFFFFFFF)
    val Grey = Color(0xFF9E9E9E)
}
