package unnamed

/**
 * Suspendable function that runs [block] with the given scope.
 */
class ReceiverSuspendLambda(val block: suspend (TaskScope) -> Any?) : suspend (TaskScope) -> Unit {

    /**
     * Runs [block] with [app].
     *
     * @param app The scope handed to [block].
     */
    override suspend fun invoke(app: TaskScope) {
        // The block's result is discarded.
        block(app)
    }
}
