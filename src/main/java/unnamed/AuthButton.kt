/*
 * Delegates to AppButton with the primary type, the default enabled style and the default state,
 * passing on the caller's shape and debounce.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Onboarding's primary (filled) button; taps closer together than [debounceMillis] ms count once. */
@Composable
fun AuthButton(
    text: String,
    shape: Shape,
    debounceMillis: Long,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppButton(text = text, onClick = onClick, modifier = modifier, shape = shape, debounceTime = debounceMillis)
}
