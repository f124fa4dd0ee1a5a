/*
 * A Function0 that performs one action on an ItemSource, chosen by mode, and returns Unit. Mode 0
 * calls update; any other mode invalidates the source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduledActionFunction extends Lambda implements Function0 {
    public final int mode;
    public final ItemSource source;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.source.update();
                return Unit.INSTANCE;
            }
            default: {
                ItemSource source = this.source;
                // Invalidation is skipped when the source's node is not attached, so a detached
                // node is left untouched.
                if (source.node.isAttached) {
                    NodeInvalidator.invalidate(source);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ScheduledActionFunction(ItemSource source, int i) {
        super(0);
        this.mode = i;
        this.source = source;
    }
}
