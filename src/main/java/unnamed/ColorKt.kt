/*
 * The Long overload reads its low 32 bits as ARGB. The Int overload needs toInt() for opaque
 * literals such as 0xFF000000, which Kotlin types as Long.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** Compose's `Color(argb)` as compiled-form code calls it (`ColorKt.Color(...)`). */
object ColorKt {
    fun Color(argb: Long): Color = androidx.compose.ui.graphics.Color(argb)
    fun Color(argb: Int): Color = androidx.compose.ui.graphics.Color(argb)
}
