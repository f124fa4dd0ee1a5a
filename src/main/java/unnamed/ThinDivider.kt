/*
 * Fixes the thickness at one dp using Material Divider. The colour has no default, so every caller
 * must choose one.
 */
package unnamed

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A 1dp divider line in [color]. */
@Composable
fun ThinDivider(color: Color, modifier: Modifier = Modifier) {
    Divider(modifier = modifier, color = color, thickness = 1.dp)
}
