/*
 * A deferred function over a PollSource. Kind 0 reports whether both the current state and the
 * target state are PostExit. Any other kind returns the source's computed value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitStateCheck extends Lambda implements Function0 {
    public final int kind;
    public final PollSource owner;

    public ExitStateCheck(PollSource pollSource, int kind) {
        super(0);
        this.kind = kind;
        this.owner = pollSource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    PollSource owner = this.owner;
                    Object currentState = owner.currentState();
                    TransitionPhase postExit = TransitionPhase.PostExit;
                    // Both states must match. A source still heading to PostExit, or already at
                    // PostExit but retargeted elsewhere, gives false.
                    return currentState == postExit && owner.targetState.getValue() == postExit;
                }
            default:
                return this.owner.computeValue();
        }
    }
}
