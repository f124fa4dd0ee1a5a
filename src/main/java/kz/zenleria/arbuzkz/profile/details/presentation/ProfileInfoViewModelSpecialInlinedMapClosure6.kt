/*
 * Presents a User flow as a cold Flow of ids, re-collecting the source through IdFlowCollector on
 * every collect call.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class ProfileInfoViewModelSpecialInlinedMapClosure6(private val flow: Flow<User>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(IdFlowCollector(collector))
    }
}
