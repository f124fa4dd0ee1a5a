/*
 * Flow of user ids: each source User passes through IdCollector and reaches the collector as its
 * id String.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure3(private val source: Flow<User>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(IdCollector(collector))
    }
}
