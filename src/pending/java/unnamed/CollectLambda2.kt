package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that collects the holder's state flow, handing each value
 * to a collector that also knows the scope it runs in.
 */
class CollectLambda2(
    @JvmField val holder: StateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The collector gets the scope so it can start further work that ends when this coroutine
        // is cancelled.
        holder.state.collect(StateCollector(5, holder, scope))
    }
}
