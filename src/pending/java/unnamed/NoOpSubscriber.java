/*
 * State listener whose callbacks all do nothing by default. The final dispatch methods forward to
 * onStarted and onFinished, so subclasses override only the hooks they need.
 */
package unnamed;

public abstract class NoOpSubscriber implements StateListener {
   @Override
   public void onFinished(RemovableHost host) {
   }

   @Override
   public void onPaused() {
   }

   @Override
   public void onStarted(RemovableHost host) {
   }

   @Override
   public final void dispatchStarted(RemovableHost host) {
      this.onStarted(host);
   }

   @Override
   public final void dispatchFinished(RemovableHost host) {
      this.onFinished(host);
   }

   @Override
   public void onResumed() {
   }

   @Override
   public void onCancelled(RemovableHost host) {
   }
}
