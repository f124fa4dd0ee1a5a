/*
 * Forwards d and m to FoundationLayoutC, so width fraction and square size behave the same under
 * either holder.
 */
package unnamed

import androidx.compose.ui.Modifier

/** A second letter name of foundation-layout's size modifiers (`import androidx.compose.foundation.layout.d`). */
object FoundationLayoutD {
    fun d(modifier: Modifier, fraction: Float): Modifier = FoundationLayoutC.d(modifier, fraction)
    fun m(modifier: Modifier, size: Number): Modifier = FoundationLayoutC.m(modifier, size)
}
