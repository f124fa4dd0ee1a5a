/*
 * Wraps one of two Compose callbacks as a no-argument function that can be invoked later. Kind 0
 * runs the stepper bottom bar's clickable-area click, and kind 1 computes a visible ratio from
 * three mutable states. The constructor chosen sets kind and fills the three generic argument
 * slots and the flag, which invoke then casts back by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperBottomBarCompactKt;
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView;
import kz.zenleria.arbuzkz.core.trackers.VisibilityTrackerKt;
import androidx.compose.runtime.MutableState;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final boolean flag;
    public final Object arg2;

    /**
     * Kind 0 stores the host, stepper state, enabled flag and click handler in arg0, arg1, flag
     * and arg2, the same order bottomBarClickableAreaClick takes them in.
     */
    public DeferredCall(StepperHost host, StepperView.State state, boolean enabled, Function1 onClick) {
        this.kind = 0;
        this.arg0 = host;
        this.arg1 = state;
        this.flag = enabled;
        this.arg2 = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StepperBottomBarCompactKt.bottomBarClickableAreaClick((StepperHost) this.arg0, (StepperView.State) this.arg1, this.flag, (Function1) this.arg2);
            default:
                // Any kind other than 0 means the MutableState constructor was used, and the flag
                // passes through as the enabled switch.
                return VisibilityTrackerKt.computeVisibleRatio(this.flag, (MutableState) this.arg0, (MutableState) this.arg1, (MutableState) this.arg2);
        }
    }

    /**
     * Kind 1 stores the bounds, parent and viewport states in arg0 to arg2, matching the argument
     * order computeVisibleRatio is called with.
     */
    public DeferredCall(boolean enabled, MutableState boundsState, MutableState parentState, MutableState viewportState) {
        this.kind = 1;
        this.flag = enabled;
        this.arg0 = boundsState;
        this.arg1 = parentState;
        this.arg2 = viewportState;
    }
}
