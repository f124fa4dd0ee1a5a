/*
 * Renders an always-enabled material button with a light fill and a dark label.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's grey secondary button. */
@Composable
fun ZenleriaSecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // It shares the primary button's 48 dp height and 12 dp corners; only the fill and label
    // colours differ, and a height set by the caller still wins.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF2F2F2), contentColor = Color(0xFF333333)),
    ) {
        Text(text = text, style = AppTypography.button)
    }
}
