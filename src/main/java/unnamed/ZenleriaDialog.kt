/*
 * Draws only the card: a white box with 16 dp rounded corners around the caller's content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The design-system dialog card (white, rounded) around [content]; its host window handles dismissal through [onDismiss]. */
@Composable
fun ZenleriaDialog(
    modifier: Modifier = Modifier,
    @Suppress("UNUSED_PARAMETER") onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The background is chained after the caller's modifier, so any padding the caller sets lies
    // outside the white card.
    Box(modifier = modifier.background(Color.White, RoundedCornerShape(16.dp))) {
        content()
    }
}
