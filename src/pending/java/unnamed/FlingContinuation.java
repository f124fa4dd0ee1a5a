/*
 * Suspension frame for a fling pre-step. On resume it saves the result, sets the sign bit of
 * label, and re-enters flingBehavior.onPreFling_QWom1Mo with 0L and itself as the continuation.
 */
package unnamed;

public final class FlingContinuation extends ContinuationImpl {
    public final FlingBehavior flingBehavior;
    public Object result;
    public int label;
    public long lastOffset;
    public FlingBehavior scrollBehavior;

    public FlingContinuation(FlingBehavior behavior, ContinuationImpl continuation) {
        super(continuation);
        this.flingBehavior = behavior;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.flingBehavior.onPreFling_QWom1Mo(0L, this);
    }
}
