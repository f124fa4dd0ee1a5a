/*
 * Centers a localized grey "no result" text, with a retry button below. Unlike EmptyBlock, the
 * button shows by default and the text uses appTypography's body style.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Empty-list placeholder: a "no data" text, with a button under it when [showButton]. */
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    showButton: Boolean = true,
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = localizedString(StringKey.NoResultFound),
            color = Color(0xFF828282),
            textAlign = TextAlign.Center,
            style = appTypography().body,
        )
        // Since showButton defaults to true but onButtonClick defaults to a no-op, a caller
        // relying on both defaults gets a button that does nothing. No spacer separates the text
        // from the button.
        if (showButton) {
            PrimaryButton(text = localizedString(StringKey.ActionRetry), onClick = onButtonClick)
        }
    }
}
