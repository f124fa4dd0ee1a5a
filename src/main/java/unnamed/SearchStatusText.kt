/*
 * Shows a centred spinner or a message where search results would otherwise appear.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The search's status in place of results: [text] (e.g. nothing found), or a spinner while [isLoading]. */
@Composable
fun SearchStatusText(modifier: Modifier = Modifier, text: String, isLoading: Boolean) {
    // The 16 dp padding goes inside the caller's modifier; the "search_status" tag lets UI tests
    // find this box.
    Box(modifier = modifier.padding(16.dp).testTag("search_status"), contentAlignment = Alignment.Center) {
        // While loading, text is not shown at all; otherwise it is centred on every line.
        if (isLoading) CircularProgressIndicator() else Text(text = text, textAlign = TextAlign.Center)
    }
}
