/*
 * Renames ErrorView's parameters. Its default modifier is plain Modifier, so unlike ErrorView it
 * doesn't fill the screen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An error [text] with a retry button that calls [onActionClick]. */
@Composable
fun ErrorBlock(modifier: Modifier = Modifier, text: String, onActionClick: () -> Unit) {
    ErrorView(message = text, onRetryClicked = onActionClick, modifier = modifier)
}
