/*
 * Applies a background or a click handler to a modifier. A mask marks arguments that are replaced
 * by defaults.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/**
 * Compose foundation's background and clickable modifiers under the letter names compiled-form code
 * calls them by (`import androidx.compose.foundation.a`); `mask` bits mark defaulted arguments.
 */
object FoundationA {
    /**
     * Bit 2 of mask swaps shape for RectangleShape. For example, mask 2 paints a square background
     * whatever shape was passed, while mask 0 uses the shape.
     */
    fun b(modifier: Modifier, color: Color, shape: Shape, mask: Int = 0): Modifier =
        modifier.background(color, if (mask and 2 != 0) RectangleShape else shape)

    /**
     * Bit 4 forces enabled to true and bit 16 drops role to null; other bits change nothing. The
     * click label is always null. For example, mask 20 gives an enabled click with no role.
     */
    fun c(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        if (mask and 4 != 0) true else enabled,
        null,
        if (mask and 16 != 0) null else role,
        onClick,
    )
}
