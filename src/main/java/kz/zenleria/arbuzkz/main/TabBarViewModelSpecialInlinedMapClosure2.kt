/*
 * Flow that re-emits each list from the source as an immutable list, typed as Any?, by collecting
 * it through ItemsCollector.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure2(private val source: Flow<List<*>>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ItemsCollector(collector))
    }
}
