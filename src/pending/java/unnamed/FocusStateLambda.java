/*
 * A composable three-argument function that resolves an input field's color for a given field
 * state. Inside its own composer group, it asks the captured FieldColors for a color using the
 * enabled flag, the highlight flag and the interaction events. It returns that color's value
 * wrapped in a new ColorPalette.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final class FocusStateLambda extends Lambda implements ThreeArgFunction {
    public final FieldColors colors;

    public final boolean enabled;

    public final boolean highlighted;

    public final InteractionEvents interactions;

    public FocusStateLambda(FieldColors colors, boolean enabled, boolean highlighted, InteractionEvents interactions) {
        super(3);
        this.colors = colors;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.interactions = interactions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        InputFieldState fieldState = (InputFieldState) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startGroup(-1272940975);
        // Highlighting is turned off for the UnfocusedEmpty state. Every other state passes the
        // captured highlighted flag through.
        long value = ((ColorPalette) this.colors.colorState(this.enabled, fieldState == InputFieldState.UnfocusedEmpty ? false : this.highlighted, this.interactions, impl, 0).getValue()).value;
        impl.endGroup(false);
        return new ColorPalette(value);
    }
}
