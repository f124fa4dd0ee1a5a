/*
 * The overloads let callers pass 14 or 14.5f and get the matching sp size.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose's `Int.sp`/`Float.sp`. */
object TextUnits {
    fun sp(value: Int): TextUnit = value.sp
    fun sp(value: Float): TextUnit = value.sp
}
