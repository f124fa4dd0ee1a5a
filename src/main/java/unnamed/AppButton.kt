/*
 * Draws the app's button and filters its taps through one click lambda. The text and optional
 * label are joined into a single title, and type chooses between a text button and a filled button
 * that is 48 dp high and rounded. The width fills the parent unless options say otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The design system's button: filled green ([ButtonType.Primary]) or text-only; a spinner instead
 * of [text] while loading ([ButtonLoadingStyle] or [ButtonState.Loading]); [label] is a second line;
 * taps closer together than [debounceTime] ms count once.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ActionButtonStyle = ButtonEnabledStyle,
    state: ButtonState = ButtonState.Default,
    enabled: Boolean = true,
    shape: Shape? = null,
    label: String? = null,
    type: ButtonType = ButtonType.Primary,
    options: ButtonOptions? = null,
    debounceTime: Long = 0L,
) {
    // Either the loading style or the loading state is enough to show the spinner and to block
    // taps.
    val isLoading = style == ButtonLoadingStyle || state == ButtonState.Loading
    // A remembered one-element array keeps the last accepted tap time across recompositions, and
    // writing to it does not trigger a recomposition.
    val lastClick = remember { longArrayOf(0L) }
    // Rejected taps do not update the stored time, so the window counts from the last accepted
    // tap. For example, with debounceTime 500, taps at 1000 and 1300 ms give one click, and a
    // third tap at 1500 ms passes. With the default of 0, every tap that arrives outside loading
    // passes.
    val click = {
        val now = System.currentTimeMillis()
        if (!isLoading && now - lastClick[0] >= debounceTime) {
            lastClick[0] = now
            onClick()
        }
    }
    // With a label, the title becomes two lines: "Pay" and "Today" give "Pay\nToday".
    val title = if (label != null) "$text\n$label" else text
    // A null options or a true flag fills the width; only a false flag keeps the caller's width.
    val width = if (options?.flag != false) modifier.fillMaxWidth() else modifier
    when (type) {
        // The text variant keeps showing the title while loading but still ignores taps. Shape,
        // height and colours apply only to the filled variant.
        ButtonType.Text -> TextButton(onClick = click, modifier = width, enabled = enabled) {
            Text(text = title, style = AppTypography.button)
        }
        ButtonType.Primary -> Button(
            onClick = click,
            modifier = width.height(48.dp),
            enabled = enabled,
            shape = shape ?: RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2AB64A), contentColor = Color.White),
        ) {
            if (isLoading) {
                // The spinner takes the title's place, and the button stays as enabled as the
                // caller set it.
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(text = title, style = AppTypography.button)
            }
        }
    }
}
