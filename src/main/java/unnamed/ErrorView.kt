/*
 * Renders the shared error layout that ErrorBlock, ErrorContent and ErrorMessage forward to. It
 * shows a centered body-style message, then 16 dp of space, then a localized retry button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Full-screen error placeholder: the [message] and a retry button. */
@Composable
fun ErrorView(
    message: String,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    // Padding is chained after the caller's modifier. With the fillMaxSize default, content is
    // centered in a full-screen area inset by 16 dp. A caller passing its own modifier loses the
    // fill.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, textAlign = TextAlign.Center, style = appTypography().body)
        Spacer(Modifier.height(16.dp))
        PrimaryButton(text = localizedString(StringKey.ActionRetry), onClick = onRetryClicked)
    }
}
