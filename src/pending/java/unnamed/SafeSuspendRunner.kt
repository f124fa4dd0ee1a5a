/*
 * Runs source on EmptyInput: success yields Unit, and any throwable becomes a FailureResult.
 */
package unnamed

class SafeSuspendRunner (val source: SuspendTarget) {
    suspend fun execute() = ResultWrapper(
        runCatching { source.execute(EmptyInput) }.fold({ Unit }, { FailureResult(it) })
    )
}
