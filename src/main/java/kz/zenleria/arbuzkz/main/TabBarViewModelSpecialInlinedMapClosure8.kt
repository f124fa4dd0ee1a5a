/*
 * Exposes a Flow of address counts: each collect starts a fresh collection of the User source
 * through TabBarViewModelMap8Collector.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure8(private val source: Flow<User>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(TabBarViewModelMap8Collector(collector))
    }
}
