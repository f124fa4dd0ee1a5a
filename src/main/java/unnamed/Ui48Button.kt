/*
 * Chooses PrimaryButton or SecondaryButton from the kind, and passes text, modifier, enabled and
 * onClick through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design-system 48 dp button; [Kind.Primary] is the filled green one, else grey. */
@Composable
fun Ui48Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    kind: Ui48Button.Kind = Ui48Button.Kind.Primary(true),
    enabled: Boolean = true,
) {
    // The when is exhaustive over the sealed Kind, so a new kind fails to compile until it gets a
    // branch here.
    when (kind) {
        is Ui48Button.Kind.Primary -> PrimaryButton(text = text, modifier = modifier, enabled = enabled, onClick = onClick)
        is Ui48Button.Kind.Secondary -> SecondaryButton(text = text, modifier = modifier, enabled = enabled, onClick = onClick)
    }
}

/** Holder of the button kinds. */
object Ui48Button {
    /**
     * The kinds are data classes, so two kinds of the same type with equal fillWidth compare
     * equal.
     */
    sealed class Kind {
        /** Filled green button; [fillWidth] as the code passes it. */
        data class Primary(val fillWidth: Boolean) : Kind()
        data class Secondary(val fillWidth: Boolean) : Kind()
    }
}
