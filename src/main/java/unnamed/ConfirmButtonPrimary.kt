/*
 * Maps the confirm button's title to PrimaryButton's text and passes everything else through.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design-system confirm button: [title] on the green button, a spinner while [isLoading]. */
@Composable
fun ConfirmButtonPrimary(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
) {
    // Loading and enabled states go to PrimaryButton unchanged, so it decides how a loading button
    // reacts to taps.
    PrimaryButton(text = title, modifier = modifier, enabled = enabled, isLoading = isLoading, onClick = onClick)
}
