package kz.zenleria.arbuzkz.home.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.DiscountPreferences

// Обёртка над Flow, пропускающая только настройки с непустым промокодом
class DiscountRepositoryImplSpecialInlinedFilterClosure2(
    private val source: Flow<DiscountPreferences>
) : Flow<DiscountPreferences> {

    /**
     * Each collect call wraps this collector in a new filtering collector, so no state is shared
     * between separate collections of the source.
     */
    override suspend fun collect(collector: FlowCollector<DiscountPreferences>) {
        // Оборачиваем коллектор и передаём в исходный Flow
        source.collect(
            FilteredFlow2Collector(
                collector = collector
            )
        )
    }
}
