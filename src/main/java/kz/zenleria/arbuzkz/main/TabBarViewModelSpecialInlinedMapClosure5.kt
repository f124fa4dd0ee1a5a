/*
 * Exposes a Flow of authorization flags: each collect starts a fresh collection of the User source
 * through TabBarViewModelMap5Collector.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure5(private val source: Flow<User>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TabBarViewModelMap5Collector(collector))
    }
}
