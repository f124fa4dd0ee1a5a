/*
 * Wraps Material's TextButton with a fixed green label in AppTypography.body and 12 dp side
 * padding. The style only chooses the height.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The ui-kit text-only (ghost) button with the green [title]; a tap calls [onclick]. */
@Composable
fun GhostButton(
    modifier: Modifier = Modifier,
    style: GhostButtonStyle = GhostButtonStyle(),
    title: String,
    onclick: () -> Unit,
) {
    TextButton(
        onClick = onclick,
        modifier = modifier.height(if (style.isSmall) 32.dp else 40.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // The green is a fixed ARGB value, so it doesn't follow the theme.
        Text(text = title, color = Color(0xFF2AB64A), style = AppTypography.body)
    }
}
