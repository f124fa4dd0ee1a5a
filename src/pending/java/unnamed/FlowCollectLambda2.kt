package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda2(
    val readableStateFlow: ReadableStateFlow,
    val flowEmitterScope: FlowScope
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while readableStateFlow is collected into flowEmitterScope.
        readableStateFlow.collect(CollectorSource(flowEmitterScope, 1))
    }
}
