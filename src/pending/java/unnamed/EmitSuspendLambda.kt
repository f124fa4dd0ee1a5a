/*
 * Passes each value given to invoke to the held collector's emit, suspending until it returns.
 */
package unnamed

class EmitSuspendLambda(val collector: FlowCollector2) {
    suspend fun invoke(value: Any?) {
        collector.emit(value)
    }
}
