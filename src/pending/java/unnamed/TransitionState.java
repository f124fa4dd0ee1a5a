/*
 * Tracks one animation toward a target. It holds the spec, duration and finish callback, the
 * animation state passed through ScopeExtensions.copy, timing fields, and two observable states
 * for the current value and whether it is still running.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransitionState {
    public final AnimationKey spec;
    public final Object target;
    public final long duration;
    public final Lambda onFinished;

    public AnimationStateMachine animationState; 
    public long startTime;
    /**
     * Starts at Long.MIN_VALUE, below any real frame time.
     */
    public long lastFrameTime = Long.MIN_VALUE;

    public final MutableRect currentValue;
    public final MutableRect isRunning; // MutableState<Boolean>

    public TransitionState(
            Object currentValue,
            AnimationKey spec,
            AnimationStateMachine animationState,
            long startTime,
            Object target,
            long duration,
            Function0 onFinished) {
        this.spec = spec;
        this.target = target;
        this.duration = duration;
        // onFinished must be a Kotlin Lambda, or this cast throws ClassCastException.
        this.onFinished = (Lambda) onFinished;
        this.currentValue = ComposeRuntimeUtils.createState(currentValue, StructuralEqualityPolicy.DEFAULT);
        this.animationState = ScopeExtensions.copy(animationState);
        this.startTime = startTime;
        this.isRunning = ComposeRuntimeUtils.createState(Boolean.TRUE, StructuralEqualityPolicy.DEFAULT);
    }

    public final void finish() {
        // The running state is cleared before the callback runs, so any code the callback triggers
        // already reads false.
        isRunning.setValue(Boolean.FALSE);
        ((Function0) onFinished).invoke();
    }
}
