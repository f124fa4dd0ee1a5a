package unnamed

/**
 * Suspendable function that passes its value, together with [scopeReceiver], to [body].
 *
 * @property body The block to run.
 * @property scopeReceiver The receiver handed to [body].
 */
class ScopedSuspendLambda(
    val body: ScopedAction,
    val scopeReceiver: ActionScope
) : suspend (Any?) -> Unit {

    /**
     * The stored receiver is passed in before the incoming value.
     */
    override suspend fun invoke(value: Any?) {
        body.invoke(scopeReceiver, value)
    }
}
