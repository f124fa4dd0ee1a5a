/*
 * Forwards to ErrorView but defaults to plain Modifier. So the error fills the screen only if the
 * caller asks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Error placeholder with a retry button; same as [ErrorView]. */
@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    message: String,
    onRetryClicked: () -> Unit,
) {
    ErrorView(message = message, onRetryClicked = onRetryClicked, modifier = modifier)
}
