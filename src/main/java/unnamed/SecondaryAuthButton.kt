/*
 * Draws a full-width outlined green button that ignores taps arriving too soon after the last
 * accepted one.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Onboarding's secondary (outlined) button; taps closer together than [debounceMillis] ms count once. */
@Composable
fun SecondaryAuthButton(
    text: String,
    shape: Shape,
    debounceMillis: Long,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A one-element array remembered across recompositions; writing to it triggers no
    // recomposition. It starts at 0, so the first tap always passes.
    val lastClick = remember { longArrayOf(0L) }
    OutlinedButton(
        onClick = {
            val now = System.currentTimeMillis()
            if (now - lastClick[0] >= debounceMillis) {
                // Set only on accepted taps: with debounceMillis 500, taps at 0, 300 and 600 ms
                // after the first fire at 0 and 600.
                lastClick[0] = now
                // Called after the time is stored, so a new tap during onClick is measured from
                // this one.
                onClick()
            }
        },
        modifier = modifier.fillMaxWidth().height(48.dp),
        shape = shape,
        border = BorderStroke(1.dp, Color(0xFF2AB64A)),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF2AB64A)),
    ) {
        // The label uses the shared button typography in the green content colour.
        Text(text = text, style = AppTypography.button)
    }
}
