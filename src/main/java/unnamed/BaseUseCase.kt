/*
 * Each subclass instance gets its own IO scope with a supervisor job, so one failing child does
 * not cancel its siblings.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's base of use cases that start work of their own: it gives them an app-wide coroutine scope. */
abstract class BaseUseCase {
    protected val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
