/*
 * Flow of list sizes: each call to collect collects the source through ItemsCountCollector, so
 * every list arrives downstream as its Int size.
 */
package kz.zenleria.arbuzkz.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure(private val source: Flow<List<*>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ItemsCountCollector(collector))
    }
}
