/*
 * Opens a coroutine scope and runs a SyncCollector in it, combining the flow, the owner's
 * dispatcher and lifecycle owner, and the block wrapped with its owner in LoadingStateLambda.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class StateSyncRunner(
    private val owner: SyncController,
    private val flow: SyncFlow,
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun runSync() {
        val dispatcher = owner.dispatcher
        val lifecycleOwner = owner.lifecycleOwner

        coroutineScope(
            SyncCollector(
                flow,
                dispatcher,
                LoadingStateLambda(owner, block),
                lifecycleOwner
            )
        )

    }

}
