/*
 * Builds a vertically centered placeholder. The title is always shown, and the optional parts
 * appear only when their strings are non-null. The description comes after an 8 dp gap in a grey
 * body style. The button comes after a 24 dp gap with a fixed 220 dp width.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** An empty-list placeholder: title, description and, when [buttonText] is given, a button. */
@Composable
fun EmptyDataView(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp).testTag("empty_data"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = title, style = appTypography().title, textAlign = TextAlign.Center)
        // Each spacer sits inside its condition, so a missing description or button leaves no
        // stray gap. With only a title, the column holds a single Text.
        if (description != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // The grey is a fixed ARGB value, not a theme color, so it stays the same across
            // themes.
            Text(text = description, style = appTypography().body, color = Color(0xFF828282), textAlign = TextAlign.Center)
        }
        if (buttonText != null) {
            Spacer(modifier = Modifier.height(24.dp))
            // The fixed 220 dp width keeps the button the same size whatever the label length.
            PrimaryButton(text = buttonText, modifier = Modifier.width(220.dp), onClick = onButtonClick)
        }
    }
}
