/*
 * Draws a 24 dp rounded square. When checked it is filled green with a white 16 dp tick; otherwise
 * it is white with a grey 2 dp border.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A check box mark: green with a tick when [checked], an empty grey frame otherwise. */
@Composable
fun CheckboxIndicator(checked: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier comes before size, so it applies outside the 24 dp square. Background
    // and border share the 6 dp shape, and when checked both use the same green, so no separate
    // ring shows.
    Box(
        modifier = modifier
            .size(24.dp)
            .background(if (checked) Color(0xFF53C95A) else Color.White, RoundedCornerShape(6.dp))
            .border(2.dp, if (checked) Color(0xFF53C95A) else Color(0xFFBDBDBD), RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so accessibility services do not announce the tick on its
        // own.
        if (checked) Icon(Icons.Default.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(16.dp))
    }
}
