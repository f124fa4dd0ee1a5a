/*
 * Shows an HTML string as styled text by hosting a platform TextView inside Compose.
 */
package unnamed

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/** HTML text drawn by a TextView (the shop sends descriptions as HTML). */
@Composable
fun HtmlText(modifier: Modifier, html: String) {
    // The factory creates the view once. Update sets the text again, parsed in compact mode, which
    // separates block elements with single line breaks.
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { view -> view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) },
    )
}
