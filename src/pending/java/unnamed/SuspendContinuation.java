/*
 * Continuation for a suspend call on SessionLifecycleClient. Resuming stores the result, marks the
 * label and re-enters the owner's execute with this same object.
 */
package unnamed;

public final class SuspendContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionLifecycleClient owner;
    public PendingCreator creator;
    public SessionLifecycleClient client;

    public SuspendContinuation(SessionLifecycleClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flag tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
