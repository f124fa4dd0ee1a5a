/*
 * Queue base backed by an AtomicInteger counter whose offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NoOfferQueue extends AtomicInteger implements FusedQueue {
   @Override
   public final boolean offer(Object value) {
      throw new UnsupportedOperationException("Should not be called");
   }
}
