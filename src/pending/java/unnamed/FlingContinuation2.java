/*
 * A continuation for a suspended onPreFling call. On resume it stores the result, sets the sign
 * bit of label to mark a resumed call, and enters onPreFling_QWom1Mo again with zero and itself.
 */
package unnamed;

public final class FlingContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ObjectHolder flingBehavior;

    public FlingContinuation2(ObjectHolder flingBehavior, ContinuationImpl completion) {
        super(completion);

        this.flingBehavior = flingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        ObjectHolder holder = this.flingBehavior;
        return holder.onPreFling_QWom1Mo(0L, this);
    }
}
