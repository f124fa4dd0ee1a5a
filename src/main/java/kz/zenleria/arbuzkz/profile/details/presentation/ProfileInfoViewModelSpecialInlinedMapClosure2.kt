/*
 * Presents a User flow as a cold Flow of names, re-collecting the source through NameFlowCollector
 * on every collect call.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class ProfileInfoViewModelSpecialInlinedMapClosure2(private val flow: Flow<User>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(NameFlowCollector(collector))
    }
}
