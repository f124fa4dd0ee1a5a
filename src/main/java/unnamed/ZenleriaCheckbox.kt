/*
 * onCheckedChange is null, so the material check box is not interactive and its state comes only
 * from checked.
 */
package unnamed

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The ui-kit check box; it only shows [checked] (its row handles the click). */
@Composable
fun ZenleriaCheckbox(checked: Boolean, modifier: Modifier = Modifier) {
    Checkbox(checked = checked, onCheckedChange = null, modifier = modifier)
}
