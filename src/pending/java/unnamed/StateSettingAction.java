/*
 * A no-argument function that sets the owner's state number and then runs the pending action: kind
 * 0 sets 4, and any other kind sets 2. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateSettingAction extends Lambda implements Function0 {
    public final int kind;
    public final StateHolder owner;
    public final PendingAction action;

    public StateSettingAction(StateHolder owner, PendingAction action, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StateHolder owner = this.owner;
        PendingAction action = this.action;
        switch (kind) {
            case 0:
                // The state is written before the action runs, so the action already sees the new
                // value.
                owner.state = 4;
                action.invoke();
                return Unit.INSTANCE;
            default:
                owner.state = 2;
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
