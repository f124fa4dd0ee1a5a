/*
 * Exposes a Flow of user names: each collect starts a fresh collection of the User source through
 * TabBarViewModelMap6Collector.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure6(private val source: Flow<User>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TabBarViewModelMap6Collector(collector))
    }
}
