/*
 * Each collect wraps the given collector in a new BasketViewModelSpecialInlinedMapClosure3x2 and
 * collects upstream through it.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BasketViewModelSpecialInlinedMapClosure3(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(BasketViewModelSpecialInlinedMapClosure3x2(collector))
    }
}
