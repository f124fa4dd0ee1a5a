package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import kotlinx.coroutines.flow.FlowCollector

// Forwards the size of each received list to the downstream collector.
class ListSizeCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Unchecked cast: T must be Int or the downstream fails at runtime.
        collector.emit(value.size as T)
    }
}
