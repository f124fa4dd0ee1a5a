/*
 * Lays out three equal, invisible tap areas across the full size given by the modifier, each
 * calling its own click handler. It also holds a painter lookup that forwards to ComposeUtils.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * The stepper bar's three invisible tap areas side by side: left (minus / add), centre (manual
 * input) and right (plus).
 */
@Composable
fun ComposeButtonsRow(
    modifier: Modifier = Modifier,
    leftButtonOnClick: () -> Unit,
    rightButtonOnClick: () -> Unit,
    centerButtonOnClick: () -> Unit,
) {
    // fillMaxSize is added after the caller's modifier, so the row takes all the space the
    // caller's constraints allow.
    Row(modifier.fillMaxSize()) {
        // With weight 1f on each box, a 300 px row gives each area 100 px. Areas are placed left,
        // centre, right, whatever order the parameters are declared in.
        Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = leftButtonOnClick))
        Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = centerButtonOnClick))
        Box(Modifier.weight(1f).fillMaxHeight().clickable(onClick = rightButtonOnClick))
    }
}

/** The R8-merged holder of `painterResource(id, composer, changed)` that compiled-form code calls. */
object ComposeButtonsRow {
    /**
     * Forwards unchanged to ComposeUtils.painterResource.
     */
    fun painterResource(id: Int, composer: Composer?, changed: Int): Painter =
        ComposeUtils.painterResource(id, composer, changed)
}
