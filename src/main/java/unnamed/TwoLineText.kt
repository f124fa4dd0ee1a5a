/*
 * Stacks two single-line texts in a Column. The bottom line is left out entirely when bottomText
 * is null, rather than kept as a blank line.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/** Two lines of text: [topText], and under it a grey [bottomText] when there is one. */
@Composable
fun TwoLineText(modifier: Modifier = Modifier, topText: String, bottomText: String? = null) {
    Column(modifier = modifier) {
        // Only the top line ends in an ellipsis, while the bottom line is simply clipped at one
        // line.
        Text(text = topText, color = Color(0xFF333333), style = AppTypography.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (bottomText != null) {
            Text(text = bottomText, color = Color(0xFF828282), style = AppTypography.caption, maxLines = 1)
        }
    }
}
