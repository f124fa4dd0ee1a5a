/*
 * Suspend lambda that, when invoked in a scope, starts three jobs on the same source through
 * Bytes.launch in a fixed order: OwnerCollectJob, OwnerObserveJob, then OwnerSyncJob. create
 * builds a fresh instance holding the scope, and invoke runs it immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LaunchAllCoroutine extends SuspendLambda implements Function2 {

   public Object scope;
   public final CollectorOwner source;

   public LaunchAllCoroutine(CollectorOwner source, Continuation continuation) {
      super(2, continuation);
      this.source = source;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      LaunchAllCoroutine coroutine = new LaunchAllCoroutine(source, continuation);
      coroutine.scope = scope;
      return (Continuation)coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LaunchAllCoroutine)this.create((TaskScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      TaskScope scope = (TaskScope)this.scope;
      Bytes.launch(scope, null, null, new OwnerCollectJob(source, null), 3);
      Bytes.launch(scope, null, null, new OwnerObserveJob(source, null), 3);
      // Only the last job started is returned. The first two handles are not kept, so callers
      // cannot reach them through this result.
      Object job = Bytes.launch(scope, null, null, new OwnerSyncJob(source, null), 3);
      return job;
   }
}
