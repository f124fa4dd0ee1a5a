/*
 * sp and n give the same result, so 14 becomes 14.sp either way.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose's `Int.sp` (as `sp`/`n`). */
object TextUnitFactory {
    fun sp(value: Int): TextUnit = value.sp
    fun n(value: Int): TextUnit = value.sp
}
