/*
 * Resumption state for a suspended DelayedSource.await call. It keeps the resumed value and
 * re-enters await with itself.
 */
package unnamed;

public final class OwnerSuspendContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DelayedSource owner;

    public OwnerSuspendContinuation(DelayedSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the resume. The 0L argument is passed because the resumed
        // value is carried in result.
        this.label |= 0x80000000;
        return this.owner.await(0L, this);
    }
}
