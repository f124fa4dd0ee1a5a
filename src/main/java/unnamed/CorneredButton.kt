/*
 * Shows PrimaryButton with text, click handler, modifier and enabled flag.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The ui-kit rounded-corner button ([PrimaryButton]). */
@Composable
fun CorneredButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // No loading flag is passed, so PrimaryButton's own default applies.
    PrimaryButton(text = text, modifier = modifier, enabled = enabled, onClick = onClick)
}
