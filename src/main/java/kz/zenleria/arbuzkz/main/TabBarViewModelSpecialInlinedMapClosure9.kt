/*
 * Exposes a Flow of raw birth dates: each collect starts a fresh collection of the User source
 * through TabBarViewModelMap9Collector.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure9(private val source: Flow<User>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TabBarViewModelMap9Collector(collector))
    }
}
