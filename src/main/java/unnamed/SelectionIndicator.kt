/*
 * Shows a Material radio button in the app's green purely as a state marker.
 */
package unnamed

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The green radio mark of a selectable row; it only shows the state, the row handles the tap. */
@Composable
fun SelectionIndicator(isSelected: Boolean, modifier: Modifier = Modifier) {
    // A null onClick makes the radio non-clickable, so the enclosing row takes the tap; the
    // unselected colour stays Material's default.
    RadioButton(
        selected = isSelected,
        onClick = null,
        modifier = modifier,
        colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF53C95A))
    )
}
