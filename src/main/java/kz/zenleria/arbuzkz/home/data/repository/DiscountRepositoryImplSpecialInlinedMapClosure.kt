/*
 * Each collect subscribes to the source and passes every emitted value through
 * MappedFlow1Collector, which converts it to Discount for the downstream collector.
 */
package kz.zenleria.arbuzkz.home.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.DiscountPreferences
import kz.zenleria.arbuzkz.home.domain.entity.Discount

// Преобразует поток настроек в поток скидок
class DiscountRepositoryImplSpecialInlinedMapClosure(
    private val source: Flow<DiscountPreferences>
) : Flow<Discount> {

    override suspend fun collect(collector: FlowCollector<Discount>) {
        // Collection is cold: nothing is read until collect runs.
        source.collect(
            MappedFlow1Collector(
                collector = collector
            )
        )
    }
}
