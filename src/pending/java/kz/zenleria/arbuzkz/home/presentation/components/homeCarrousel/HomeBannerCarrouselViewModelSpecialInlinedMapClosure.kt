package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each list emitted by the source flow to its size.
class HomeBannerCarrouselViewModelSpecialInlinedMapClosure(
    private val sourceFlow: Flow<List<*>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collection wraps the downstream collector anew, so the source is collected once per
        // collector.
        sourceFlow.collect(ListSizeCollector(collector))
    }
}
