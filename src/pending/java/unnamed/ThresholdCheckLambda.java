/*
 * A suspend lambda that takes a Delta and reports whether it moved far enough in the negative
 * direction. The test is whether either negated component exceeds the owner's configured
 * threshold. create makes a fresh copy holding the argument, and invoke runs that copy
 * immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ThresholdCheckLambda extends SuspendLambda implements Function2 {

    /**
     * The Delta being checked, set only through create.
     */
    public Object argument;

    public final OwnerState owner;

    public ThresholdCheckLambda(OwnerState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThresholdCheckLambda lambda = new ThresholdCheckLambda(this.owner, continuation);
        lambda.argument = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a Delta, or the cast throws ClassCastException.
        return ((ThresholdCheckLambda) create((Delta) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj is a failed Result, this throws that failure before any check runs.
        ResultKt.throwOnFailure(obj);
        Delta delta = (Delta) this.argument;
        int negatedX = delta.x * -1;
        int threshold = this.owner.config.threshold;
        // With threshold 20, delta (-30, 5) gives negatedX 30 > 20, so the result is true. Delta
        // (10, -10) gives -10 and 10, neither above 20, so it is false. The Boolean result is
        // boxed.
        return negatedX > threshold || delta.y * -1 > threshold;
    }
}
