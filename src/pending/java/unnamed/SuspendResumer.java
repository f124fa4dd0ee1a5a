/*
 * Continuation that, on resume, stores the incoming result, marks its state and passes itself back
 * into its SuspendSource's execute.
 */
package unnamed;

public final class SuspendResumer extends ContinuationBase {
    public SuspendSource delegate;
    public ValueHolder resultHolder;
    public Object result;
    public int state;
    public final SuspendSource owner;

    public SuspendResumer(SuspendSource suspendSource, ContinuationBase continuation) {
        super(continuation);
        this.owner = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
