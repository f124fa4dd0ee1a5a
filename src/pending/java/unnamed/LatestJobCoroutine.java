/*
 * Suspend lambda that, when invoked in a scope, takes and clears the holder's current job. It then
 * starts a ReplaceJobCoroutine, given that previous job, through Bytes.launch, and tries to
 * publish the new job in holder.jobRef. create builds a fresh instance holding the scope, and
 * invoke runs it at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class LatestJobCoroutine extends SuspendLambda implements Function2 {

   public Object scope;
   public final LatestJobHolder holder;

   public LatestJobCoroutine(LatestJobHolder holder, Continuation continuation) {
      super(2, continuation);
      this.holder = holder;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      LatestJobCoroutine coroutine = new LatestJobCoroutine(holder, continuation);
      coroutine.scope = scope;
      return (Continuation)coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LatestJobCoroutine)this.create((TaskScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      TaskScope scope = (TaskScope)this.scope;
      Job previousJob = (Job) holder.jobRef.getAndSet(null);
      AtomicReference jobRef = holder.jobRef;
      StandaloneJob job = Bytes.launch(scope, null, null, new ReplaceJobCoroutine(previousJob, holder, null), 3);
      boolean stored;

      // Stores the new job unless another one has been set in the meantime.
      while(!(stored = jobRef.compareAndSet(null, job)) && jobRef.get() == null) {
      }

      // The loop ends with true once the job is placed, or false when a non-null job already fills
      // the slot, in which case the new job is not kept. It repeats only while compareAndSet fails
      // and the reference reads null again.
      return stored;
   }
}
