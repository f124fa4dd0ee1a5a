/*
 * Coroutine base that hands each job exception, with its context, to CoroutineExceptions and
 * reports it as handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class CoroutineExceptionReporter extends CoroutineBase {
  public CoroutineExceptionReporter(CoroutineContext context, boolean active) {
    super(context, active);
  }

  @Override
  public final boolean handleJobException(Throwable cause) {
    CoroutineExceptions.handleCoroutineException(this.context, cause);
    return true;
  }
}
