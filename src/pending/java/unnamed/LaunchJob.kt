/*
 * Runs the stored suspend callback inside ObservationRegistry.observe for the owner, on the main
 * dispatcher, and returns whatever that observe call yields once the async block completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public class LaunchJob(
    private val owner: NotificationConfig,
    private val callback: suspend () -> Unit,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Any? {
        val deferred = scope.async(Dispatchers.Main.immediate) {
            ObservationRegistry.observe(owner) { callback() }
        }

        return deferred.await()
    }
}
