/*
 * Parses HTML into an AnnotatedString and shows it in a Material Text.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** A text with inline HTML markup (`<b>`, `<i>`, links) from the server. */
@Composable
fun FormattedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    // Keyed on text, so parsing reruns only when the string changes. A change to the style or
    // modifier reuses the parsed result.
    val annotated = remember(text) { AnnotatedString.fromHtml(text) }
    Text(text = annotated, modifier = modifier, style = style)
}
