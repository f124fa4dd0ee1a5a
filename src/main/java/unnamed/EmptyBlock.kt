/*
 * Shows a centered "no result" message for an empty list, optionally followed by a retry button.
 * Both labels come from localizedString, so they follow the app's string keys.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The placeholder of an empty list ("no result found"), with a button calling [onButtonClick] when [isButtonVisible]. */
@Composable
fun EmptyBlock(modifier: Modifier = Modifier, isButtonVisible: Boolean = false, onButtonClick: () -> Unit = {}) {
    // The 16 dp padding comes after the caller's modifier, so it lies inside any size or
    // background the caller sets.
    Column(
        modifier = modifier.padding(16.dp).testTag("empty_block"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = localizedString(StringKey.NoResultFound), textAlign = TextAlign.Center)
        // The button is hidden by default. The default onButtonClick does nothing, so a caller
        // that shows the button must pass a handler for it to act.
        if (isButtonVisible) PrimaryButton(text = localizedString(StringKey.ActionRetry), onClick = onButtonClick)
    }
}
