/*
 * Draws the kit's main button: full width, 48 dp tall, green with white text, in the caller's
 * shape.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The ui-kit main (green) full-width button with [text] and the given [shape]. */
@Composable
fun ButtonComposable(text: String, shape: Shape, onClick: () -> Unit) {
    // Differs from Button2Composable only in its colours. It has no modifier or enabled parameter,
    // so callers cannot resize or disable it.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2AB64A), contentColor = Color.White),
    ) {
        Text(text = text, style = AppTypography.button)
    }
}
