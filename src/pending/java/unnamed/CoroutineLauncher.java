/*
 * Coroutine body that launches two child jobs in the scope it receives: one runs the captured
 * block with the lifecycle and flow, and the other runs the cleanup with the lifecycle. invoke
 * goes through create, which copies the four captured values into a new instance bound to the
 * given continuation and stores the scope in L$0, then calls invokeSuspend on that copy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CoroutineLauncher extends Wf2 implements Function2 {
   public Object L$0;
   public final Lambda $block;
   public final StorageInitializer $cleanup;
   public final LayoutChild $flow;
   public final LaunchState $lifecycle;

   public CoroutineLauncher(LaunchState lifecycle, LayoutChild flow, Function0 block, StorageInitializer cleanup, Continuation continuation) {
      super(2, continuation);
      this.$lifecycle = lifecycle;
      this.$flow = flow;
      this.$block = (Lambda)block;
      this.$cleanup = cleanup;
   }

   public final Continuation create(Object value, Continuation continuation) {
      CoroutineLauncher launcher = new CoroutineLauncher(this.$lifecycle, this.$flow, (Function0)this.$block, this.$cleanup, continuation);
      launcher.L$0 = value;
      return launcher;
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((CoroutineLauncher)this.create((TaskScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultUtils.checkResult(result);
      TaskScope scope = (TaskScope)this.L$0;
      Bytes.launchJob(scope, null, null, new BlockLaunchLambda(this.$lifecycle, this.$flow, (Function0)this.$block, null), 3);
      // The block job is launched before this one, and the body returns the result of this second
      // launch.
      return Bytes.launchJob(scope, null, null, new ResumeLambda(this.$lifecycle, this.$cleanup, null), 3);
   }
}
