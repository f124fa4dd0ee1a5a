/*
 * Runs a state flow's collection as a suspending function value, handing it a CollectorSource
 * built from the stored scope and 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementing the suspend function type lets an instance go wherever a suspend (CoroutineScope)
 * -> Unit lambda is expected.
 */
class FlowCollectLambda2(
    val readableStateFlow: StateFlow,
    val flowEmitterScope: FlowScope
) : suspend (CoroutineScope) -> Unit {
    /**
     * StateFlow collection never completes normally, so this ends only on cancellation or a thrown
     * exception.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while readableStateFlow is collected into flowEmitterScope.
        readableStateFlow.collect(CollectorSource(flowEmitterScope, 1))
    }
}
