package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Offset;

/**
 * Kind 0 builds a fresh Offset from the owner's current value; every other kind clears the owner's
 * flag f and returns Unit.
 */
public final class FlagResetAction extends Lambda implements Function0 {
    public final int kind;
    public final Wc owner;

    public FlagResetAction(int i, Wc wc) {
        super(0);
        this.kind = i;
        this.owner = wc;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Offset(((Offset) this.owner.b.getValue()).a);
            case 1:
                this.owner.f = false;
                return Unit.a;
            default:
                this.owner.f = false;
                return Unit.a;
        }
    }
}
