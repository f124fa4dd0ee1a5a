/*
 * Zero-argument function whose mode picks what it does with a PagerHost.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchingThunk extends Lambda implements Function0 {
    public final int mode;
    public final PagerHost host;

    public SwitchingThunk(PagerHost pagerHost, int mode) {
        super(0);
        this.mode = mode;
        this.host = pagerHost;
    }

    @Override
    public final Object invoke() {
        // Mode 0 clears the host's pending flag and returns Unit. Any other mode returns a new
        // StateWrapper around the host's current state and leaves the host unchanged.
        switch (this.mode) {
            case 0:
                this.host.pending = false;
                break;
            default:
                PagerHost pagerHost = this.host;
                return new StateWrapper(pagerHost.state);
        }
        return Unit.INSTANCE;
    }
}
