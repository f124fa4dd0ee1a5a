package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The ui-kit primary (green) button; shows a spinner instead of the text while [isLoading]. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
    style: ButtonStyle? = null,
) {
    Button(
        onClick = { if (!isLoading && style?.isLoading != true) onClick() },
        modifier = modifier.fillMaxWidth().height(48.dp),
        // An inactive style (the cart's, while checkout loads) greys the button out and ignores taps.
        enabled = enabled && style?.isActive != false,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2AB64A), contentColor = Color.White),
    ) {
        if (isLoading || style?.isLoading == true) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = AppTypography.button)
        }
    }
}
