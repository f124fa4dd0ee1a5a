/*
 * Draws an address row's selection marker as a radio button in the app's green when selected.
 */
package unnamed

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The address row's radio-style marker: filled when [isSelected]; the row itself takes the taps. */
@Composable
fun AddressItem(isSelected: Boolean) {
    // Only the selected colour is overridden, so the unselected and disabled colours stay the
    // library defaults.
    RadioButton(
        selected = isSelected,
        onClick = null,
        colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF2AB64A)),
    )
}
