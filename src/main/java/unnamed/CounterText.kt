/*
 * Draws single-line counter text, optionally replacing the style's font size.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** A counter's text on one line; [textSize] in sp overrides the style's size when given. */
@Composable
fun CounterText(
    text: String,
    modifier: Modifier = Modifier,
    textSize: Int? = null,
    style: TextStyle = TextStyle.Default,
) {
    // maxLines 1 keeps the text on one line. With textSize 14 the style's size becomes 14.sp; with
    // null the style is used as given.
    Text(
        text = text,
        modifier = modifier,
        maxLines = 1,
        style = if (textSize != null) style.copy(fontSize = textSize.sp) else style,
    )
}
