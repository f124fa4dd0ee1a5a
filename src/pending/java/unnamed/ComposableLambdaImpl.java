/*
 * A two-argument function object that calls one of two composables again with captured arguments;
 * kind, set by the chosen constructor, picks the target. Kind 0 holds a Modifier and a content
 * slot for ToggleRow.draw. Kind 1 holds a SelectionState and a Function0 for SelectableRow.draw.
 * state and callback are untyped and are cast back in invoke according to kind, so each must hold
 * the type its constructor stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposableLambdaImpl extends Lambda implements Function2 {
    public final int changedBits;
    public final Object callback;
    public final boolean flag;
    public final Object state;
    public final HapticFeedback options;
    public final boolean enabled;
    /**
     * The first constructor sets 0 and the second sets 1; any value other than 0 takes the
     * SelectableRow branch.
     */
    public final int kind;

    public ComposableLambdaImpl(boolean flag, Modifier modifier, boolean enabled, HapticFeedback options, ContentSlot content, int changedBits) {
        super(2);
        this.kind = 0;
        this.flag = flag;
        this.state = modifier;
        this.enabled = enabled;
        this.options = options;
        this.callback = content;
        this.changedBits = changedBits;
    }

    public ComposableLambdaImpl(boolean flag, boolean enabled, SelectionState selectionState, Function0 function0, HapticFeedback options, int changedBits) {
        super(2);
        this.kind = 1;
        this.flag = flag;
        this.enabled = enabled;
        this.state = selectionState;
        this.callback = function0;
        this.options = options;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) changedArg).intValue();
                // The flags for the call come from the captured changed bits with bit 0 set,
                // passed through mergeChangedFlags; the changed value from the caller does not
                // enter them.
                int flags = ComposeUtils.mergeChangedFlags(this.changedBits | 1);
                Modifier modifier = (Modifier) this.state;
                boolean enabled = this.enabled;
                HapticFeedback options = this.options;
                ToggleRow.draw(
                        this.flag, modifier, enabled, options, (ContentSlot) this.callback, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) changedArg).intValue();
                int flags2 = ComposeUtils.mergeChangedFlags(this.changedBits | 1);
                boolean enabled2 = this.enabled;
                SelectionState selectionState = (SelectionState) this.state;
                Function0 function0 = (Function0) this.callback;
                HapticFeedback options2 = this.options;
                SelectableRow.draw(
                        this.flag, enabled2, selectionState, function0, options2, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
