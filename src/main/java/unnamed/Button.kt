/*
 * Draws the kit's filled green Material button, with a height taken from ButtonSize, a 12 dp
 * rounded shape and a plain text label.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The ui-kit button of [size] showing [text]. */
@Composable
fun Button(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
) {
    // Small is 32 dp, Medium 40 dp and Large 48 dp. The height is chained after the caller's
    // modifier, so a height the caller already set comes first and takes precedence.
    val height = when (size) {
        ButtonSize.Small -> 32.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Large -> 48.dp
    }
    // Only the enabled colours are given; the disabled colours come from Material's
    // ButtonDefaults.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2AB64A), contentColor = Color.White),
    ) {
        Text(text = text)
    }
}
