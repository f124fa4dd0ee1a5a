/*
 * Invoking it suspends on FlowCollectors.await with the receiver task.
 */
package unnamed

class SuspendAction(val receiver: AwaitableTask) {

    suspend fun invoke(coroutineScope: WorkScope) {
        FlowCollectors.await(receiver)
    }
}
