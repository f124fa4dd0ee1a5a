/*
 * Stores every argument of one input-field call so the call can be replayed. invoke forwards the
 * stored values unchanged with the supplied Composer, and only the change masks are rewritten
 * through ChangedFlags.update.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

// Restart block: runs the input field again with the captured arguments and updated change flags.
class ParamsInvoker(
    @JvmField val value: String,
    @JvmField val modifier: Modifier,
    @JvmField val onValueChange: Function1<String, Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val textStyle: TextStyling,
    @JvmField val label: String,
    @JvmField val placeholder: String,
    @JvmField val leadingIcon: Function2<Composer, Int, Unit>,
    @JvmField val trailingIcon: Function2<Composer, Int, Unit>,
    @JvmField val isError: Boolean,
    @JvmField val supportingText: String,
    @JvmField val visualTransformation: VisualTransform,
    @JvmField val keyboardOptions: KeyboardSettings,
    @JvmField val keyboardActions: KeyboardCallbacks,
    @JvmField val singleLine: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val interactionSource: InteractionTracker,
    @JvmField val feedbackState: FeedbackState,
    @JvmField val colors: FieldColors,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * All fields are immutable, so each replay passes the same values; only the composer argument
     * can differ.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // changed is ORed with 1 before update, so its lowest bit is set on every replay. changed1
        // and changed2 go through update unmodified, and defaults is passed exactly as captured.
        InputFields.inputField(
            value, modifier, onValueChange, enabled, readOnly, textStyle, label, placeholder,
            leadingIcon, trailingIcon, isError, supportingText, visualTransformation,
            keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
            interactionSource, feedbackState, colors,
            composer, ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1),
            ChangedFlags.update(changed2),
            defaults
        )
    }
}
