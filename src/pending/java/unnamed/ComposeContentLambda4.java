/*
 * Holds the six arguments of one ButtonVariant.render call in final fields set once by the
 * constructor. Each invoke casts its first argument to a Composer and reads the second only as a
 * Number, discarding its value. It then hands the stored arguments back to render and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda that calls ButtonVariant.render again with the arguments captured at
 * construction.
 */
public final class ComposeContentLambda4 extends Lambda implements Function2 {
    public final Function3 colors;
    public final Modifier content;
    public final boolean enabled;
    public final Alignment modifier;
    public final int flags;
    public final int changed;

    public ComposeContentLambda4(Modifier content, Alignment modifier, boolean enabled, Function3 colors, int flags, int changed) {
        // Arity 2 matches invoke's two parameters, the composer and the changed value.
        super(2);
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        Modifier content = this.content;
        Alignment modifier = this.modifier;
        boolean enabled = this.enabled;
        Function3 composableFunction3 = this.colors;
        // The low bit is ORed into the captured flags before updateChangedFlags. The captured
        // changed value passes through unmodified.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        int changed = this.changed;
        // With captured flags 6, render receives updateChangedFlags(7) alongside the captured
        // changed value.
        ButtonVariant.render(content, modifier, enabled, composableFunction3, composer, updatedFlags, changed);
        return Unit.INSTANCE;
    }
}
