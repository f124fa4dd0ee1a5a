/*
 * A continuation for a suspended CallbackWrapper.execute call. On resume it saves the result, sets
 * the sign bit of label, and calls execute again with itself.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CallbackWrapper owner;
    public CallbackWrapper helper;

    public RetryContinuation(CallbackWrapper owner, ContinuationImpl completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;

        this.label |= Integer.MIN_VALUE;

        return this.owner.execute(this);
    }
}
