/*
 * Cancellation exception with a fixed message that carries the runner it concerns.
 */
package unnamed

import java.util.concurrent.CancellationException

class IsolatedRunnerCancelledException(

    val runner: IsolatedRunner<*>

) : CancellationException("Cancelled isolated runner")
