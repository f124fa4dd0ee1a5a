/*
 * Wraps the Material 3 IconButton, painting a circle of the given colour behind it and filling in
 * a null modifier or interaction source.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** An icon button on a round background of [containerColor]. */
@Composable
fun ColoredIconButton(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    // The background comes after the caller's modifier, so a size or padding set there shapes the
    // circle. A new interaction source is remembered only while none is passed, so press state
    // restarts if the caller switches between null and its own source.
    IconButton(
        onClick = onClick,
        modifier = (modifier ?: Modifier).background(containerColor, CircleShape),
        enabled = enabled,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        content = content,
    )
}
