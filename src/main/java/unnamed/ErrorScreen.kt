/*
 * Two overloads draw the same centered error layout: a text and a TextButton, each tagged for
 * tests. The first labels the button with the localized try-again string. The second uses
 * caller-given button text. Passing buttonText selects the second overload. Unlike ErrorView, both
 * use the default Text style rather than appTypography.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A full-screen error: the [error] text and a retry button that calls [onClick]. */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, error: String, onClick: () -> Unit) {
    Column(
        modifier = modifier.padding(16.dp).testTag("error_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = error, textAlign = TextAlign.Center)
        // Both overloads use the button_retry tag, so a test matching it works whichever one drew
        // the screen.
        TextButton(onClick = onClick, modifier = Modifier.testTag("button_retry")) {
            Text(text = localizedString(StringKey.TryAgain))
        }
    }
}

/** A full-screen error with its own button label: [text], then a button [buttonText] that calls [onButtonClick]. */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, text: String, buttonText: String, onButtonClick: () -> Unit) {
    // Same padding, alignment and tags as the first overload; only the button label's source
    // differs.
    Column(
        modifier = modifier.padding(16.dp).testTag("error_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = text, textAlign = TextAlign.Center)
        TextButton(onClick = onButtonClick, modifier = Modifier.testTag("button_retry")) {
            Text(text = buttonText)
        }
    }
}
