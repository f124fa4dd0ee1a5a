/*
 * Presents a User flow as a cold Flow of birth dates, re-collecting the source through
 * DateOfBirthFlowCollector on every collect call.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class ProfileInfoViewModelSpecialInlinedMapClosure5(private val flow: Flow<User>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DateOfBirthFlowCollector(collector))
    }
}
