/*
 * Each collect subscribes to upstream through a new BasketViewModelMap6Collector, which turns tab
 * states into recommendation types or null.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BasketViewModelSpecialInlinedMapClosure6(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BasketViewModelMap6Collector(collector))
    }
}
