/*
 * Renders a fixed-height, rounded material button in the chosen colour scheme, and swaps its label
 * for a spinner while loading.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's ui-kit button: [text] on the [colors] scheme, greyed when [style] is inactive. */
@Composable
fun ZenleriaButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Active,
    colors: ZenleriaButtonColors = ZenleriaButtonColors.Reef,
) {
    // The button is enabled only when the style is active and not loading, so it can't be tapped
    // while loading. When disabled, the background switches to the fixed grey given below.
    Button(
        onClick = onClick,
        enabled = style.isActive && !style.isLoading,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.background,
            contentColor = colors.content,
            disabledBackgroundColor = Color(0xFFE0E0E0),
        ),
    ) {
        // The spinner takes the scheme's content colour, the same colour the label would use.
        if (style.isLoading) CircularProgressIndicator(color = colors.content) else Text(text = text, style = AppTypography.button)
    }
}
