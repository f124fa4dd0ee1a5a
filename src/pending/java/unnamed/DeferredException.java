/*
 * Gathers exceptions over a short window and throws them as one. The first recorded exception sets
 * a deadline 100 ms ahead on the elapsed-realtime clock, and a call inside that window returns
 * without keeping its exception. Both mode branches run the same steps. The throw goes through a
 * generic cast, so checked exceptions leave record without a throws clause.
 */
package unnamed;

import android.os.SystemClock;

public final class DeferredException {
  public Exception firstException;
  public long deadline;
  public final int mode;

  public DeferredException(int mode) {
    this.mode = mode;
  }

  // Keeps the first exception; once 100 ms have passed since it was recorded,
  // throws it with any later exception attached as suppressed.
  public final void record(Exception e) {
    try {
      switch (mode) {
        default: {
          // For example, a first call at 1000 ms sets the deadline to 1100, a call at 1050
          // returns, and a call at 1100 throws.
          long now = SystemClock.elapsedRealtime();
          if (firstException == null) {
            firstException = e;
            deadline = now + 100L;
          }
          if (now >= deadline) {
            // addSuppressed rejects an exception suppressing itself, so the current exception is
            // attached only when it differs from the stored one.
            if (firstException != e) {
              firstException.addSuppressed(e);
            }
            Exception toThrow = firstException;
            // Clearing the field before the throw lets the next record call start a new window.
            firstException = null;
            throw toThrow;
          }
          break;
        }
        case 0: {
          long now = SystemClock.elapsedRealtime();
          if (firstException == null) {
            firstException = e;
            deadline = now + 100L;
          }
          if (now >= deadline) {
            if (firstException != e) {
              firstException.addSuppressed(e);
            }
            Exception toThrow = firstException;
            firstException = null;
            throw toThrow;
          }
          break;
        }
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
