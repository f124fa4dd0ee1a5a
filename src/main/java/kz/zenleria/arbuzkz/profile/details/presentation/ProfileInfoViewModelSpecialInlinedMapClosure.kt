/*
 * Presents a User flow as a cold Flow of AuthMethod, mapping each emission through
 * AuthMethodFlowCollector.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.user.data.AuthMethod

class ProfileInfoViewModelSpecialInlinedMapClosure(private val flow: Flow<User>) : Flow<AuthMethod> {
    override suspend fun collect(collector: FlowCollector<AuthMethod>) {
        // Nothing is read from the source until collect runs, and each call collects the source
        // again.
        flow.collect(AuthMethodFlowCollector(collector))
    }
}
