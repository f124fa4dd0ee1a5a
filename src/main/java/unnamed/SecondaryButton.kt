/*
 * Draws a full-width, 48 dp grey button with 12 dp rounded corners that shows only its text;
 * unlike the primary button it never shows a spinner.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The ui-kit secondary (grey) button. */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    style: ButtonStyle? = null,
) {
    // A null style leaves the button enabled as far as style goes, because null != false. Taps
    // reach onClick directly, with no loading check.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        // An inactive style (the cart's, while checkout loads) greys the button out and ignores taps.
        enabled = enabled && style?.isActive != false,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF2F2F2), contentColor = Color(0xFF333333)),
    ) {
        // The label uses the content colour set in the button colours above.
        Text(text = text, style = AppTypography.button)
    }
}
