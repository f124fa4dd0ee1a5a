/*
 * Suspends until cancelled: takes the owner's mutex, stores an Unsubscriber that holds it, and
 * registers a CancelHandler for cancellation.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProviderScope.awaitSubscription(application: ResourceOwner): Nothing {
    // The continuation is never resumed here.
    suspendCancellableCoroutine<Nothing> { continuation ->
        val data: MonitorState = application.state
        val mutex = data.mutex
        mutex.acquire()
        val sub = Unsubscriber(data, mutex)
        data.unsubscriber.set(sub)
        continuation.invokeOnCancellation(CancelHandler(3, this, application))
    }
}
