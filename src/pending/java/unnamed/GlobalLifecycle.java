/*
 * A single shared lifecycle that always reports RESUMED. Observers added to it are driven straight
 * to that state with one shared owner object, and removing an observer does nothing.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class GlobalLifecycle extends LifecycleStrategy {
   public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
   public static final LifecycleOwnerImpl observer = new LifecycleOwnerImpl();

   public void addObserver(LifecycleListener observer) {
      if (observer instanceof DefaultLifecycleObserver) {
         // The lifecycle is always resumed, so observers are moved straight to that state
         DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver) observer;
         LifecycleOwnerImpl owner = GlobalLifecycle.observer;
         lifecycleObserver.onCreate(owner);
         lifecycleObserver.onStart(owner);
         lifecycleObserver.onResume(owner);
      } else {
         // Any other observer type is rejected; the message names the observer and the interface
         // it has to implement.
         StringBuilder message = (new StringBuilder()).append("");
         message.append(observer);
         message.append(" must implement");
         message.append(" androidx.lifecycle.DefaultLifecycleObserver.");
         throw new IllegalArgumentException(message.toString());
      }
   }

   public LifecycleState getCurrentState() {
      return LifecycleState.RESUMED;
   }

   /**
    * No observer is ever stored, so there is nothing to remove.
    */
   public void removeObserver(LifecycleListener x) {
   }

   public String toString() {
      return "coil.request.GlobalLifecycle";
   }
}
