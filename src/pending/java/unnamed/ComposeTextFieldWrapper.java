/*
 * Captures all arguments of one TextFieldCore.render call and, when invoked with a Composer,
 * repeats that call with the same values and returns Unit. Only the two change-flag words are
 * adjusted on the way, through ComposeUtils.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for TextFieldCore.render. It holds every argument so a recomposition can repeat
 * the call with the same values.
 */
public final class ComposeTextFieldWrapper extends Lambda implements Function2 {

    public final String title;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyleCopier textStyle;
    public final Function2 leadingSlot;
    public final Function2 trailingSlot;
    public final Function2 placeholderSlot;
    public final Function2 supportingSlot;
    public final boolean singleLine;
    public final KeyboardOptionsHolder interactionSource;
    public final KeyboardConfig keyboardOptions;
    public final ImeActionHandler imeActionHandler;
    public final boolean isError;
    public final int visualTransformation;
    public final int maxLines;
    public final TextFieldPalette colors;
    public final Colors shape;
    public final ContentPadding contentPadding;
    /**
     * Change-flag words from the original call; each invoke replays these stored words, not fresh
     * ones.
     */
    public final int changedFlagsA;
    public final int changedFlagsB;

    /**
     * Parameters are in the same order that invoke passes them to render, so a new render argument
     * needs a field here and a matching position in both places.
     */
    public ComposeTextFieldWrapper(String title, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyleCopier textStyle, Function2 leadingSlot, Function2 trailingSlot, Function2 placeholderSlot, Function2 supportingSlot, boolean singleLine, KeyboardOptionsHolder interactionSource, KeyboardConfig keyboardOptions, ImeActionHandler imeActionHandler, boolean isError, int visualTransformation, int maxLines, TextFieldPalette colors, Colors shape, ContentPadding contentPadding, int changedFlagsA, int changedFlagsB) {
        // Arity 2 matches Function2.
        super(2);
        // All fields are final and set only here, so every invoke hands render identical values.
        this.title = title;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.placeholderSlot = placeholderSlot;
        this.supportingSlot = supportingSlot;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.keyboardOptions = keyboardOptions;
        this.imeActionHandler = imeActionHandler;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.colors = colors;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer or the cast throws ClassCastException; the int in p2 is read and
        // then ignored, so the stored flags decide what render sees.
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is set on the first flags word so the restarted call runs its body instead of
        // skipping it.
        TextFieldCore.render(title, onValueChange, modifier, enabled, readOnly, textStyle, leadingSlot, trailingSlot, placeholderSlot, supportingSlot, singleLine, interactionSource, keyboardOptions, imeActionHandler, isError, visualTransformation, maxLines, colors, shape, contentPadding, $composer, ComposeUtils.updateChangedFlags(changedFlagsA | 1), ComposeUtils.updateChangedFlags(changedFlagsB));
        // Unit.INSTANCE is returned because Function2 must yield an Object.
        return Unit.INSTANCE;
    }
}
