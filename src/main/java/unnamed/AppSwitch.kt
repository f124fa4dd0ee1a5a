/*
 * Wraps Material's switch with a white thumb and a green track when checked; the unchecked colours
 * stay the library defaults.
 */
package unnamed

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's green switch. */
@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Setting checkedTrackAlpha to 1 makes the checked track fully opaque instead of the library's
    // translucent default.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = Color(0xFF53C95A), checkedTrackAlpha = 1f),
    )
}
