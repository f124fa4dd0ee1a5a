package kz.zenleria.arbuzkz.basket.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a source flow so that each collection turns every User value into its store currency name
 * through CurrencyNameCollector.
 */
class BasketRepositoryImplSpecialInlinedMapClosure2<T>(private val source: Flow<T>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CurrencyNameCollector(collector))
    }
}
