/*
 * Cancellation exception whose fixed message reports that the coroutine scope left the
 * composition.
 */
package unnamed;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

public final class CompositionCancellationException extends PlatformOptimizedCancellationException {
   public CompositionCancellationException() {
      super("The coroutine scope left the composition");
   }
}
