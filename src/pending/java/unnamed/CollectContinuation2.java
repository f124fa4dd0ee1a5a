/*
 * Resumption state for a suspended call to FlowEmitter.emit. It records the resumed value, then
 * re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public EmitTarget target;

    public final FlowEmitter owner;

    public CollectContinuation2(FlowEmitter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, so emit can tell that this continuation
        // is being resumed rather than freshly created.
        this.label |= 0x80000000;
        // A null value is passed because the resumed value travels in result, not in the first
        // argument.
        return this.owner.emit(null, this);
    }
}
