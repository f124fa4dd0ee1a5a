/*
 * Draws a 20 dp circle with a 2 dp ring, with a dot inside when selected.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The ui-kit radio circle: green ring with a dot when [selected]. */
@Composable
fun RadioIndicator(selected: Boolean, modifier: Modifier = Modifier) {
    // Green when selected and grey otherwise; the ring and the dot share this colour.
    val color = if (selected) Color(0xFF53C95A) else Color(0xFFBDBDBD)
    // The 5 dp padding leaves 10 dp inside, exactly the dot's size, so the dot fills the middle of
    // the ring.
    Box(modifier = modifier.size(20.dp).border(2.dp, color, CircleShape).padding(5.dp)) {
        if (selected) Box(Modifier.size(10.dp).background(color, CircleShape))
    }
}
