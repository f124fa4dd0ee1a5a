/*
 * Wraps Material Text with overflow fixed to ellipsis, and leaves the line count, alignment and
 * style to the caller.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** The design-system text: centred, up to [maxLines] lines, ellipsised. */
@Composable
fun TextBlock(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Center,
) {
    // With the default Int.MAX_VALUE lines, wrapping text is never cut by line count. The ellipsis
    // shows when a caller lowers maxLines, for example when a three-line text is shown in two
    // lines.
    Text(
        text = text,
        modifier = modifier,
        style = style,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
    )
}
