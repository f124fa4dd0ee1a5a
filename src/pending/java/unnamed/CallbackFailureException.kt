package unnamed

/**
 * Wraps a failure thrown while running a callback.
 *
 * @property callbackName The callback that failed.
 * @property cause The throwable it threw.
 */
class CallbackFailureException(
    val callbackName: CallbackName,
    override val cause: Throwable
) : RuntimeException(cause)
