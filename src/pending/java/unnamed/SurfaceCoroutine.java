/*
 * A coroutine block that marks its Reporter as finished and completes the reporter's completion
 * with null. invoke builds a fresh instance tied to the given continuation and runs it
 * immediately; the body never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SurfaceCoroutine extends SuspendingBlock implements Function2 {

    public final Reporter owner;

    public SurfaceCoroutine(Reporter reporter, Continuation continuation) {
        super(2, continuation);
        this.owner = reporter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SurfaceCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SurfaceCoroutine) create((ScopeHandle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, so the reporter is not marked finished
        // in that case.
        ResultSupport.throwOnFailure(obj);
        Reporter reporter = this.owner;
        reporter.finished = true;
        reporter.completion.complete(null);
        return Unit.INSTANCE;
    }
}
