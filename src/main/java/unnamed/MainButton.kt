/*
 * A PrimaryButton centred in a column, with an optional line of text below. The caller's modifier
 * sizes the column, not the button.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The ui-kit main button: [title] (a spinner while [state] is Loading) over a [subtitle]. */
@Composable
fun MainButton(
    title: String,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Default,
    subtitle: String = "",
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Only ButtonState.Loading turns isLoading on, and every other state draws the plain
        // button. enabled is set separately from state, so a loading button stays enabled unless
        // enabled is also false.
        PrimaryButton(
            text = title,
            modifier = Modifier.testTag("button_main"),
            enabled = enabled,
            isLoading = state == ButtonState.Loading,
            onClick = onClick,
        )
        // An empty subtitle leaves out the Text, so no blank line takes up space.
        if (subtitle.isNotEmpty()) Text(text = subtitle, modifier = Modifier.testTag("button_main_subtitle"))
    }
}
