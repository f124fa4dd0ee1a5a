/*
 * A suspend lambda that does no work beyond checking its input. invoke builds a fresh instance
 * bound to the given continuation and runs it once; that run rethrows a failed result or otherwise
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineStep extends SuspendLambda implements Function2 {

    public CoroutineStep(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The received value is dropped; each new instance carries only the continuation, with
        // arity 2.
        return new CoroutineStep(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CoroutineStep) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
