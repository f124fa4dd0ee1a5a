/*
 * Defines the two-state style for action buttons and the ActionButton that draws with it.
 * ActionButton draws a PrimaryButton, turns the style into its loading flag and places an optional
 * subtitle after it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The look of an [ActionButton]: [ButtonEnabledStyle] or, while its action runs, [ButtonLoadingStyle]. */
sealed interface ActionButtonStyle

/**
 * The ui-kit action button: [text] over a smaller [subtitle]; with [ButtonLoadingStyle] it shows a
 * spinner instead.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    style: ActionButtonStyle = ButtonEnabledStyle,
    subtitle: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Any style other than ButtonLoadingStyle counts as not loading.
    PrimaryButton(
        text = text,
        modifier = modifier.testTag("button_action"),
        enabled = enabled,
        isLoading = style == ButtonLoadingStyle,
        onClick = onClick,
    )
    // The subtitle is hidden while loading and is drawn after the button in the caller's layout,
    // not inside it.
    if (subtitle != null && style != ButtonLoadingStyle) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = subtitle, modifier = Modifier.testTag("button_action_subtitle"))
        }
    }
}
