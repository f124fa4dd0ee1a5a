/*
 * Flow of emails: collecting it collects the user source through EmailCollector, so each User
 * emission becomes one email String.
 */
package kz.zenleria.arbuzkz.main

import kz.zenleria.arbuzkz.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarViewModelSpecialInlinedMapClosure10(private val source: Flow<User>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(EmailCollector(collector))
    }
}
