/*
 * Maps onRetry to ErrorView's onRetryClicked. Its Modifier default replaces ErrorView's
 * fillMaxSize, leaving the size to the caller.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An error [message] with a retry button that calls [onRetry]. */
@Composable
fun ErrorMessage(modifier: Modifier = Modifier, message: String, onRetry: () -> Unit) {
    ErrorView(message = message, onRetryClicked = onRetry, modifier = modifier)
}
